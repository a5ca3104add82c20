/*
 * Stops JPush delivery for the application context when called from AIR; arguments are ignored and
 * the call always returns null.
 */
package net.ixsatec.jpushanenativelib;

import cn.jpush.android.api.JPushInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class StopPushFunction implements FREFunction 	{
 
	@Override
	public FREObject call(FREContext argContext, FREObject[] argArgs) 
	{
		JPushInterface.stopPush(argContext.getActivity().getApplicationContext());
 		return null;
	}
	
}
