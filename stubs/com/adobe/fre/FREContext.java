// Stand-in for the Adobe AIR runtime's FREContext (no registry serves it): the host attaches the
// Activity and receives the status events in the order they are dispatched.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class FREContext {

	/** Host side: each status event as {code, level}, in order, from any thread. */
	public final BlockingQueue<String[]> events = new LinkedBlockingQueue<String[]>();

	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** Host side: attaches the Activity that getActivity() returns. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/**
	 * In this stub the pair only goes into the queue; the AIR runtime delivers it to ActionScript
	 * as a StatusEvent.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		events.add(new String[] { code, level });
	}
}
