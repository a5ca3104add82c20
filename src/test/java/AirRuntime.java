/*
 * Loads the FREExtension class named by a system property, runs its lifecycle, calls one function
 * with string arguments, prints the return value, then runs the main looper and prints status
 * events before disposing.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Plays the AIR runtime (see README): -Dextension=initializer class -Dfunction=name -Dargs=a,b
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntime {

	@Test
	public void run() throws Exception {
		// Gives the same 30 seconds of uptime that AlipayExtensionTest sets up for the Alipay SDK.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		// The class needs a public no-argument constructor; without -Dextension, Class.forName
		// gets null and throws NullPointerException.
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("extension")).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext(null);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		String given = System.getProperty("args", "");
		// An empty -Dargs means no arguments, not one empty string; values cannot contain commas.
		String[] values = given.isEmpty() ? new String[0] : given.split(",");
		FREObject[] args = new FREObject[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = FREObject.newObject(values[i]);
		}
		// An unregistered -Dfunction name gets null from the map, and the call then throws
		// NullPointerException.
		FREObject result = context.getFunctions().get(System.getProperty("function")).call(context, args);
		System.out.println(result == null ? "returned nothing" : "returned: " + result.getAsString());
		// 50 rounds that each poll for up to 100 ms wait about five seconds; each round prints at
		// most one event, and events after that are never printed.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			String[] event = context.events.poll(100, TimeUnit.MILLISECONDS);
			if (event != null) {
				System.out.println("event " + event[0] + ": " + event[1]);
			}
		}
		context.dispose();
		extension.dispose();
	}
}
