/*
 * Handles WeChat open SDK callbacks and forwards each request or response to
 * WeChatExtension.context as an event. onCreate and onNewIntent both pass the intent to the shared
 * wxapi, which calls onReq or onResp with this activity as handler. Each callback dispatches its
 * event and then finishes the activity. The static WeChatExtension.context and its wxapi must be
 * set before WeChat opens this activity, or nothing is forwarded.
 */
package melsalix.iteachingall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import so.cuo.platform.wechat.WeChatExtension;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If the context or its API object is missing, the intent is only logged and never
		// handled, so no event is sent, and the activity closes.
		if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null) {
			WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
		} else if (WeChatExtension.context == null) {
			Log.d("wechat", "context null when create activity");
			finish();
		} else {
			Log.d("wechat", "wxapi null when create activity");
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Stores the new intent so later getIntent calls return it instead of the launch intent; a
		// missing context or wxapi here closes the activity without logging.
		setIntent(intent);
		if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null) {
			WeChatExtension.context.wxapi.handleIntent(intent, this);
		} else {
			finish();
		}
	}

	/**
	 * Builds one JSON string from the shared fields, then adds pay or auth fields chosen by
	 * runtime type. Android's org.json drops a key whose value is null, so an auth reply with no
	 * url has no "url" key.
	 */
	public String respToString(BaseResp resp) throws Exception
	{
		JSONObject object = new JSONObject();
		object.put("errorStr", resp.errStr);
		object.put("errorCode", resp.errCode);
		object.put("type", resp.getType());
		object.put("openID", resp.openId);
		object.put("transaction", resp.transaction);
		
		if (resp instanceof PayResp)
		{
			 final PayResp pResp = (PayResp)resp;
			 object.put("extData", pResp.extData);
			 object.put("prepayId", pResp.prepayId);
			 object.put("returnKey", pResp.returnKey);
		}
		
		if (resp instanceof SendAuth.Resp)
		{
			final SendAuth.Resp aResp = (SendAuth.Resp)resp;
			object.put("country", aResp.country);
			object.put("code", aResp.code);
			object.put("state", aResp.state);
			object.put("url", aResp.url);
			object.put("lang", aResp.lang);
		}
		
		return object.toString();
	}
	
	@Override
	public void onReq(BaseReq req) {
		if (WeChatExtension.context != null) {
			// Requests go out as their toString text, not as JSON.
			WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq", req.toString());
		}

		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (WeChatExtension.context != null) {
			try
			{
				// If building the JSON throws, the error is only printed and no event is sent, but
				// the activity still closes below.
				WeChatExtension.context.dispatchStatusEventAsync("onSendResult", respToString(resp));
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}

		finish();
	}
}
