/*
 * The contract a channel's user plugin fills in. WTUser holds one, built as a CGAMEUser in its
 * init, and forwards each game call to it.
 */
package com.wt.sdk;

import com.wt.sdk.interfaces.ExitIAPListener;

/**
 * The user calls that a channel's user plugin carries out.
 */
public abstract class WTUserAdapter {
	public abstract boolean isSupportMethod(String methodName);
	public abstract void login();
	public abstract void switchLogin();
	public abstract void logout();
	public abstract void submitExtraData(UserExtraData extraData);
	public abstract void exit(ExitIAPListener exitIAPListener);
}
