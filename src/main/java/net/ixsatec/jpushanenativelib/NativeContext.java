/*
 * Builds a new name-to-handler map, with new handler objects, every time the AIR runtime asks for
 * the context's functions; the context holds no state, so dispose has nothing to release.
 */
package net.ixsatec.jpushanenativelib;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * Registers the push functions under the names ActionScript calls them by.
 */
public class NativeContext extends FREContext 
{

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("getRegisterId", new GetRegisterIdFunction());
		functions.put("stopPush", new StopPushFunction());
		functions.put("resumePush", new ResumePushFunction());
		return functions;
	}

	@Override
	public void dispose() {}

}
