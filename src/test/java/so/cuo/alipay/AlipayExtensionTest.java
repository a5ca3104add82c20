/*
 * Calls pay through AlipayExtension's context and reads the result from the context's event queue:
 * one PayResult event whose level is JSON with resultStatus, and no event at all without an order.
 */
package so.cuo.alipay;

import static org.junit.Assert.*;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class AlipayExtensionTest {

	private FREContext context;

	@Before
	public void createContext() {
		// A device that has been running a while; near zero the SDK takes the pay for a repeat.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
		context = new AlipayExtension().createContext(null);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
	}

	@Test
	public void paySendsTheResultAsOnePayResultEvent() throws Exception {
		// A placeholder order string, which the test expects the SDK to answer with resultStatus
		// 4000.
		FREObject order = FREObject.newObject("app_id=2021000000000000&biz_content={}&sign=x");
		// pay returns null at once and reports later, so the poll waits up to 60 seconds.
		assertNull(context.getFunctions().get("pay").call(context, new FREObject[] { order }));
		String[] event = context.events.poll(60, TimeUnit.SECONDS);
		assertEquals("PayResult", event[0]);
		assertEquals("4000", new JSONObject(event[1]).getString("resultStatus"));
		// A second event within one second would mean the result was sent twice.
		assertNull(context.events.poll(1, TimeUnit.SECONDS));
	}

	@Test
	public void payWithoutAnOrderSendsNothing() throws Exception {
		assertNull(context.getFunctions().get("pay").call(context, new FREObject[0]));
		assertNull(context.events.poll(1, TimeUnit.SECONDS));
	}
}
