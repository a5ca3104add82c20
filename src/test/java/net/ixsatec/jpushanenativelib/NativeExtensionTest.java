/*
 * Runs NativeExtension's functions under Robolectric against the JPushInterface stub, which keeps
 * the registration id and the stopped flag in the app's SharedPreferences between calls.
 */
package net.ixsatec.jpushanenativelib;

import static org.junit.Assert.*;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeExtensionTest {

	private FREContext context;

	@Before
	public void createContext() {
		NativeExtension extension = new NativeExtension();
		extension.initialize();
		context = extension.createContext(null);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	private FREObject call(String name) {
		// Calls with no arguments; a name the context does not register fails with
		// NullPointerException.
		return context.getFunctions().get(name).call(context, new FREObject[0]);
	}

	@Test
	public void getRegisterIdReturnsTheSameIdEachTime() {
		String id = call("getRegisterId").getAsString();
		assertFalse(id.isEmpty());
		// The second call must read back the stored id, not make a new one.
		assertEquals(id, call("getRegisterId").getAsString());
	}

	@Test
	public void stopPushThenResumePush() {
		// Both functions return null, so their effect is checked through the stub's stopped flag.
		assertNull(call("stopPush"));
		assertTrue(JPushInterface.isPushStopped(context.getActivity()));
		assertNull(call("resumePush"));
		assertFalse(JPushInterface.isPushStopped(context.getActivity()));
	}
}
