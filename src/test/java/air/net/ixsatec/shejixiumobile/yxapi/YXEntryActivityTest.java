/*
 * Checks that YXEntryActivity finishes when it is created with a Yixin-style intent.
 */
package air.net.ixsatec.shejixiumobile.yxapi;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YXEntryActivityTest {

	@Test
	public void yixinCallbackClosesTheActivity() {
		Intent intent = new Intent().putExtra("_yixinmessage_content", "shared");
		// The finish call comes from the stub base class after onReceiveMessageFromYX returns, so
		// an exception from that method also fails the test.
		assertTrue(Robolectric.buildActivity(YXEntryActivity.class, intent).create().get().isFinishing());
	}
}
