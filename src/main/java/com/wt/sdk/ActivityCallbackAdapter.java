/*
 * Empty default bodies let a channel override only the callbacks it needs. Once an adapter is set,
 * WTSDK calls each method from the matching AppActivity callback.
 */
package com.wt.sdk;

import android.content.Intent;

/**
 * The Activity callbacks that WTSDK forwards to a channel; each does nothing unless overridden.
 */
public class ActivityCallbackAdapter {
	public void onCreate() {}
	public void onStart() {}
	public void onRestart() {}
	public void onResume() {}
	public void onPause() {}
	public void onStop() {}
	public void onDestroy() {}
	public void onNewIntent(Intent newIntent) {}
	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
	public void onBackPressed() {}
}
