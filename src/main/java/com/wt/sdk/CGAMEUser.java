/*
 * Implements the WT user adapter by passing each call to the CGAMESDK singleton. Constructing it
 * initializes the channel SDK with the given activity and the params WTSDK holds, so it must be
 * built before login, logout, data submission or exit can act.
 */
package com.wt.sdk;

import android.app.Activity;
import android.util.Log;

import com.wt.sdk.interfaces.ExitIAPListener;

public class CGAMEUser extends WTUserAdapter{
	private String TAG = "SDKUser";
	private Activity activity;
	public CGAMEUser(Activity aty) {
		activity = aty;
		Log.e(TAG, "-------------initSDK");
		// Every construction runs initSDK again, re-reading params, re-registering lifecycle
		// callbacks and re-initializing the channel.
		CGAMESDK.getInstance().initSDK(activity, WTSDK.getInstance().getSDKParams());
	}

	private void doSplash() {
		Log.e(TAG, "-------------doSplash");
		CGAMESDK.getInstance().splash();
	}


	@Override
	public boolean isSupportMethod(String methodName) {
		// Returns false for every method name.
		return false;
	}
	
	/**
	 * 平台登陆
	 */
	@Override
	public void login() {
		Log.e(TAG, "-------------loginSDK");
		CGAMESDK.getInstance().login();
	}

	/**
	 * 切换账号登录
	 * 
	 */
	@Override
	public void switchLogin() {
		Log.e(TAG, "-------------switchLogin");
		CGAMESDK.getInstance().switchLogin();
	}

	/**
	 * 退出账号
	 * 
	 */
	@Override
	public void logout() {
		Log.e(TAG, "-------------logout");
		CGAMESDK.getInstance().logout();
	}

	/**
	 * 上传用户数据
	 * 
	 */
	@Override
	public void submitExtraData(UserExtraData extraData) {
		Log.e(TAG, "-------------submitExtraData");
		CGAMESDK.getInstance().submitExtendData(extraData);
	}
	
	@Override
	public void exit(final ExitIAPListener exitIAPListener) {
		Log.e(TAG, "-------------exit");
		CGAMESDK.getInstance().exit(exitIAPListener);
	}
}
