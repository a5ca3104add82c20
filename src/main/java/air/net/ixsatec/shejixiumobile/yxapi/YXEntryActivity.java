package air.net.ixsatec.shejixiumobile.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * Entry activity that receives callbacks from Yixin.
 */
public class YXEntryActivity extends YixinHandlerActivity {

	/**
	 * Callback from YixinHandlerActivity; the message argument is never read.
	 */
	@Override
	public void onReceiveMessageFromYX(YXMessage message) {
		// Messages from Yixin are ignored.
	}
}
