/*
 * A singleton that passes a pay request to CGAMESDK with the Activity that WTSDK.init stored;
 * before init that Activity is null.
 */
package com.wt.sdk.plugin;

import com.wt.sdk.CGAMESDK;
import com.wt.sdk.PayParam;
import com.wt.sdk.WTSDK;

/**
 * The game's pay call, carried out by the channel.
 */
public class WTPay {
	private static final WTPay instance = new WTPay();

	public static WTPay getInstance() {
		return instance;
	}

	public void pay(PayParam data) {
		CGAMESDK.getInstance().pay(WTSDK.getInstance().getActivity(), data);
	}
}
