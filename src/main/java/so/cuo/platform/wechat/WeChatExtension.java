/*
 * Each createContext overwrites the static field, so only the newest context is reachable there;
 * dispose on any instance sets it to null, so code that reads the field must handle null.
 */
package so.cuo.platform.wechat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * Keeps the context it creates in a static field, where the WeChat entry activities find it.
 */
public class WeChatExtension implements FREExtension {

	public static WeChatContext context;

	@Override
	public FREContext createContext(String contextType) {
		context = new WeChatContext();
		return context;
	}

	@Override
	public void dispose() {
		context = null;
	}

	@Override
	public void initialize() {}
}
