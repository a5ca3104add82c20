/*
 * A context whose public wxapi field stays null until registerApp succeeds and is replaced by each
 * later successful call; dispose leaves it set.
 */
package so.cuo.platform.wechat;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the WeChat API object that registerApp creates.
 */
public class WeChatContext extends FREContext {

	public IWXAPI wxapi;

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("registerApp", new RegisterAppFunction());
		return functions;
	}

	@Override
	public void dispose() {}
}
