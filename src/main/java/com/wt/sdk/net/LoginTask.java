/*
 * Posts the extension text unchanged as the body of a POST to /login through ServerTask.
 */
package com.wt.sdk.net;

import android.app.Activity;

/**
 * Asks the WT server to check a channel login, "GameID*+*userId*+*token".
 */
public class LoginTask extends ServerTask {
	public LoginTask(Activity activity, String extension) {
		super("/login", extension);
	}
}
