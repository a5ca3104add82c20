/*
 * Feeds WeChat-style intents to four entry activities and checks the events they dispatch on this
 * context. open() builds each intent with the WeChat SDK's own sender, and result() turns a
 * response into the JSON of its single onSendResult event.
 */
package so.cuo.platform.wechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.LaunchFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatExtensionTest {

	private FREContext context;

	@Before
	public void registerApp() throws Exception {
		WeChatExtension extension = new WeChatExtension();
		extension.initialize();
		context = extension.createContext(null);
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// Uses the same app id as the content URI in open(); the two must stay equal.
		context.getFunctions().get("registerApp").call(context, new FREObject[] { FREObject.newObject("wx0a1b2c3d") });
	}

	/** Opens the activity with an intent as WeChat sends it. */
	private Activity open(Class<? extends Activity> type, Bundle bundle) {
		Application app = RuntimeEnvironment.getApplication();
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = type.getName();
		args.content = "weixin://sendresp?appid=wx0a1b2c3d";
		args.bundle = bundle;
		MMessageActV2.send(app, args);
		// Robolectric only records startActivity, so the intent is read back, given the
		// wx_token_key extra and used to create the activity directly; if send started nothing,
		// this line throws NullPointerException.
		Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
		return Robolectric.buildActivity(type, intent).create().get();
	}

	private JSONObject result(Class<? extends Activity> type, BaseResp resp) throws Exception {
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		assertTrue(open(type, bundle).isFinishing());
		// poll() does not wait, so the event must already be queued when create returns; a missing
		// event fails as NullPointerException on the next line.
		String[] event = context.events.poll();
		assertEquals("onSendResult", event[0]);
		return new JSONObject(event[1]);
	}

	@Test
	public void registerAppCreatesTheApi() {
		// createContext put this context in the static field, and registerApp in setup filled its
		// wxapi.
		assertSame(context, WeChatExtension.context);
		assertNotNull(WeChatExtension.context.wxapi);
	}

	@Test
	public void eachActivitySendsWeChatsResultsAndCloses() throws Exception {
		for (Class<? extends Activity> type : new Class[] { net.ixsatec.shejixiumobile.wxapi.WXEntryActivity.class,
				net.ixsatec.shejixiumobile.wxapi.WXPayEntryActivity.class, melsalix.iteachingall.wxapi.WXEntryActivity.class,
				melsalix.iteachingall.wxapi.WXPayEntryActivity.class }) {
			PayResp pay = new PayResp();
			// Any value other than the int default of 0 shows that errCode is really copied.
			pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
			pay.prepayId = "wx201410272009395522657a690389285100";
			pay.extData = "order 7";
			JSONObject json = result(type, pay);
			assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, json.getInt("errorCode"));
			assertEquals(pay.prepayId, json.getString("prepayId"));
			assertEquals("order 7", json.getString("extData"));
			// The pay JSON has no code and the auth JSON below has no prepayId, so each response
			// type writes only its own fields.
			assertFalse(json.has("code"));

			SendAuth.Resp auth = new SendAuth.Resp();
			auth.code = "081aBc";
			auth.state = "login";
			json = result(type, auth);
			assertEquals(auth.getType(), json.getInt("type"));
			assertEquals("081aBc", json.getString("code"));
			assertEquals("login", json.getString("state"));
			assertFalse(json.has("prepayId"));

			Bundle bundle = new Bundle();
			// This is a request, not a response, so it must give exactly one WXBaseReq event with
			// nothing after it.
			new LaunchFromWX.Req().toBundle(bundle);
			assertTrue(open(type, bundle).isFinishing());
			assertEquals("WXBaseReq", context.events.poll()[0]);
			assertNull(context.events.poll());
		}
	}

	@Test
	public void withoutContextEachActivityClosesAndSendsNoEvent() {
		// dispose on any instance clears the static field, so the activities find no context,
		// while the setup context's queue can still be checked.
		new WeChatExtension().dispose();
		for (Class<? extends Activity> type : new Class[] { net.ixsatec.shejixiumobile.wxapi.WXEntryActivity.class,
				net.ixsatec.shejixiumobile.wxapi.WXPayEntryActivity.class, melsalix.iteachingall.wxapi.WXEntryActivity.class,
				melsalix.iteachingall.wxapi.WXPayEntryActivity.class }) {
			// Each activity is built with no extras and then given an empty new intent; it must
			// still finish without throwing.
			assertTrue(Robolectric.buildActivity(type).create().newIntent(new Intent()).get().isFinishing());
		}
		assertNull(context.events.poll());
	}
}
