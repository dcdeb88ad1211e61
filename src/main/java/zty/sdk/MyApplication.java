package zty.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the SDK's own preferences ("zty_sdk"), where PayManager keeps the paid order id.
 * GameSDK.initSDK hands it the application context.
 */
public final class MyApplication {

	private static Context context;

	static void init(Context ctx) {
		context = ctx;
	}

	public static SharedPreferences getPrefs() {
		return context.getSharedPreferences("zty_sdk", Context.MODE_PRIVATE);
	}
}
