/*
 * A process-wide singleton that AppActivity.onCreate starts through init. Init keeps the Activity,
 * loads the config asset into SDKParams, then starts WTUser, whose plugin is built for that
 * Activity. Later lifecycle calls go to the adapter set by setActivityCallback. The channel's
 * login and switch-account results go to the Lua functions registered under apiType 1 and 2.
 */
package com.wt.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.wt.sdk.plugin.WTUser;

import java.io.IOException;
import java.io.InputStream;

import sdk.bridge.Interaction_Bridge;

/**
 * Holds the game's Activity and settings, starts the channel's user plugin, forwards the
 * Activity's callbacks to the channel and hands the channel's results to Lua.
 */
public class WTSDK {
	private static final String TAG = "WTSDK";
	private static final WTSDK instance = new WTSDK();
	private Activity activity;
	private SDKParams params;
	private ActivityCallbackAdapter activityCallback;

	public static WTSDK getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		params = new SDKParams();
		// Try-with-resources closes the asset stream. If the file is missing or unreadable, the
		// error is only logged and params stay empty or partly loaded, so getString then gives
		// null for the missing keys.
		try (InputStream in = activity.getAssets().open("developer_config.properties")) {
			params.load(in);
		} catch (IOException e) {
			Log.e(TAG, "developer_config.properties", e);
		}
		// Comes after loading, so code started from here already finds the settings. StartTest
		// expects the channel init at launch to carry the config's app id and key.
		WTUser.getInstance().init(activity);
	}

	public Activity getActivity() {
		return activity;
	}

	public SDKParams getSDKParams() {
		return params;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		activityCallback = callback;
	}

	public void onLoginResult(String result) {
		// Nothing happens when Lua has not registered a function for apiType 1; see
		// Interaction_Bridge.callLuaFunc.
		Interaction_Bridge.getInstance().callLuaFunc(1, result);
	}

	public void onSwitchAccount(String result) {
		Interaction_Bridge.getInstance().callLuaFunc(2, result);
	}

	/**
	 * AppActivity calls onCreate right after init. So the adapter has to be set during init for
	 * this first callback to reach the channel, as StartTest expects.
	 */
	public void onCreate() { activityCallback.onCreate(); }
	public void onStart() { activityCallback.onStart(); }
	public void onRestart() { activityCallback.onRestart(); }
	public void onResume() { activityCallback.onResume(); }
	public void onPause() { activityCallback.onPause(); }
	public void onStop() { activityCallback.onStop(); }
	public void onDestroy() { activityCallback.onDestroy(); }
	public void onNewIntent(Intent intent) { activityCallback.onNewIntent(intent); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
	public void onBackPressed() { activityCallback.onBackPressed(); }
}
