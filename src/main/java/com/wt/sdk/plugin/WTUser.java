/*
 * A singleton whose plugin WTSDK.init creates as a CGAMEUser for the game Activity. Every call
 * forwards to that plugin, so none may run before init.
 */
package com.wt.sdk.plugin;

import android.app.Activity;

import com.wt.sdk.CGAMEUser;
import com.wt.sdk.UserExtraData;
import com.wt.sdk.WTUserAdapter;
import com.wt.sdk.interfaces.ExitIAPListener;

/**
 * The game's user calls, carried out by the channel's user plugin.
 */
public class WTUser {
	private static final WTUser instance = new WTUser();
	private WTUserAdapter userPlugin;

	public static WTUser getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		// A later init replaces the plugin, so calls made after it go to the one built for the
		// newest Activity.
		userPlugin = new CGAMEUser(activity);
	}

	public void login() {
		userPlugin.login();
	}

	public void switchLogin() {
		userPlugin.switchLogin();
	}

	public void logout() {
		userPlugin.logout();
	}

	public void submitExtraData(UserExtraData extraData) {
		userPlugin.submitExtraData(extraData);
	}

	public void exit(ExitIAPListener listener) {
		userPlugin.exit(listener);
	}
}
