// Stand-in for the share service's Yixin message (no registry serves it): the extras that Yixin
// sent with the intent.
package cn.sharesdk.yixin.utils;

import android.os.Bundle;

public class YXMessage {

	public final Bundle extras;

	public YXMessage(Bundle extras) {
		this.extras = extras;
	}
}
