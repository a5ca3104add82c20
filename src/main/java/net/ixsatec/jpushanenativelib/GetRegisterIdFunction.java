/*
 * Returns the device's JPush registration ID to the calling AIR code as a string object, ignoring
 * any arguments.
 */
package net.ixsatec.jpushanenativelib;

import cn.jpush.android.api.JPushInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class GetRegisterIdFunction implements FREFunction 	{
 
	@Override
	public FREObject call(FREContext argContext, FREObject[] argArgs) 
	{
		// Stays null if wrapping throws FREWrongThreadException, so the caller then receives null.
		FREObject returnObj = null;
		String registerID = JPushInterface.getRegistrationID(argContext.getActivity().getApplicationContext());
		
		try 
		{
			returnObj = FREObject.newObject(registerID);
		} 
		catch (FREWrongThreadException e) 
		{
			e.printStackTrace();
		}
		
		return returnObj;
	}
}
