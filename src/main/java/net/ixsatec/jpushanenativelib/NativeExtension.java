/*
 * AIR extension entry point that returns a new NativeContext for any context type; initialize and
 * dispose do nothing.
 */
package net.ixsatec.jpushanenativelib;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension 
{

	@Override
	public FREContext createContext(String argContextType) 
	{
		return new NativeContext();
	}

	@Override
	public void dispose() {}

	@Override
	public void initialize() {}

}
