/*
 * Fills the wxapi field of the WeChatContext passed in, and each successful call replaces the
 * object stored by the one before.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Creates the WeChat API object for the app id in the first argument and registers the app.
 */
public class RegisterAppFunction implements FREFunction {

	@Override
	public FREObject call(FREContext argContext, FREObject[] argArgs) {
		// The cast sits outside the try, so a context of another type throws ClassCastException to
		// the caller.
		WeChatContext context = (WeChatContext) argContext;
		try {
			String appId = argArgs[0].getAsString();
			context.wxapi = WXAPIFactory.createWXAPI(context.getActivity(), appId, false);
			context.wxapi.registerApp(appId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
