// Stand-in for the JPush push service client (no registry serves it): the registration id is
// assigned once per app and the stopped state is kept, both in the app's SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
	}

	/**
	 * Makes the id locally and at once; JPush's own method returns an empty string until its
	 * server registers the device.
	 */
	public static synchronized String getRegistrationID(Context context) {
		SharedPreferences preferences = preferences(context);
		String id = preferences.getString("registrationId", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			preferences.edit().putString("registrationId", id).commit();
		}
		return id;
	}

	public static void stopPush(Context context) {
		preferences(context).edit().putBoolean("stopped", true).commit();
	}

	public static void resumePush(Context context) {
		preferences(context).edit().putBoolean("stopped", false).commit();
	}

	public static boolean isPushStopped(Context context) {
		return preferences(context).getBoolean("stopped", false);
	}
}
