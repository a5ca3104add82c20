/*
 * Receives WeChat open SDK callbacks and passes each request or response on to
 * WeChatExtension.context as an event. onCreate and onNewIntent hand the intent to the shared
 * wxapi, which calls back onReq or onResp with this activity as the handler. Each callback
 * dispatches one event and finishes the activity. WeChatExtension.context and its wxapi are static
 * state read on every call, and they must exist before WeChat starts this activity.
 */
package net.ixsatec.shejixiumobile.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	    // If the context or its API object is missing, the intent is only logged and not handled,
	    // so no event follows, and the activity closes.
	    if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null)
	    {
	    	WeChatExtension.context.wxapi.handleIntent(getIntent(), this);
	    }
	    else if (WeChatExtension.context == null)
		{
	    	Log.d("wechat", "context null when create activity");
	    	finish();
		}
		else
		{
			Log.d("wechat", "wxapi null when create activity");
			finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replaces the stored intent so getIntent returns the latest one; when context or wxapi is
		// missing, the activity closes here without a log line.
		setIntent(intent);
		if (WeChatExtension.context != null && WeChatExtension.context.wxapi != null)
		{
			WeChatExtension.context.wxapi.handleIntent(intent, this);
		}
		else
		{
			finish();
		}
	}

	/**
	 * Serialises a response to a JSON string: the shared fields first, then the PayResp or
	 * SendAuth.Resp fields, chosen by runtime type. With Android's org.json a null value removes
	 * its key, so a pay reply with no prepayId has no "prepayId" entry.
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
		if (WeChatExtension.context != null)
		{
			// The request goes out as its toString text rather than JSON.
			WeChatExtension.context.dispatchStatusEventAsync("WXBaseReq", req.toString());
		}
		
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		if (WeChatExtension.context != null)
		{
			try
			{
				// A failure while building the JSON is only printed, no event is sent, and finish
				// still runs.
				WeChatExtension.context.dispatchStatusEventAsync("onSendResult", respToString(resp));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		finish();	
	}
}
