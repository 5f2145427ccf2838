// Stand-in for the CGamexSDK channel SDK (its sign-in and billing service can't be had here).
// It logs every call. Login answers with the account entered through enterAccount, standing for
// what a player types into the channel's login screen; pay always answers unpaid.
package com.cgamex.usdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;

public class CGamexSDK {
	private static final String TAG = "CGamexSDK";
	private static IEventHandler eventHandler;
	private static UserInfo account;

	private static void log(String call, Object... args) {
		Log.i(TAG, call + " " + Arrays.toString(args));
	}

	/** Stand-in only: the account the player signs in with; null for none. */
	public static void enterAccount(String userId, String token) {
		account = userId == null ? null : new UserInfo(userId, token);
	}

	/** Stand-in only: the player signs out in the channel's own account screen. */
	public static void signOut() {
		log("signOut");
		eventHandler.handleEvent(23, new Bundle());
	}

	public static boolean init(SDKConfig config, IEventHandler handler) {
		log("init", "appId=" + config.appId, "appKey=" + config.appKey, "orientation=" + config.orientation);
		eventHandler = handler;
		return config.appId > 0 && config.appKey != null && !config.appKey.isEmpty();
	}

	public static void login(Activity activity) {
		log("login", activity);
		Bundle extra = new Bundle();
		if (account == null) {
			extra.putString("key_msg", "no account entered");
			eventHandler.handleEvent(18, extra);
		} else {
			extra.putSerializable("key_user", account);
			eventHandler.handleEvent(17, extra);
		}
	}

	public static void submitGameInfo(GameInfo gameInfo) {
		log("submitGameInfo", gameInfo);
	}

	public static void pay(Activity activity, PayParams payParams) {
		log("pay", payParams);
		Bundle extra = new Bundle();
		extra.putString("key_msg", "unpaid");
		eventHandler.handleEvent(21, extra);
	}

	public static void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener) {
		log("exit", gameInfo);
		listener.onSdkExit();
	}

	public static void onCreate(Activity activity) { log("onCreate", activity); }
	public static void onStart(Activity activity) { log("onStart", activity); }
	public static void onRestart(Activity activity) { log("onRestart", activity); }
	public static void onResume(Activity activity) { log("onResume", activity); }
	public static void onPause(Activity activity) { log("onPause", activity); }
	public static void onStop(Activity activity) { log("onStop", activity); }
	public static void onDestroy(Activity activity) { log("onDestroy", activity); }
	public static void onNewIntent(Activity activity, Intent intent) { log("onNewIntent", activity, intent); }
	public static void onBackPressed(Activity activity) { log("onBackPressed", activity); }

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		log("onActivityResult", activity, requestCode, resultCode, data);
	}
}
