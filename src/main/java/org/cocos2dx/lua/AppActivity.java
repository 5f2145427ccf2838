/*
 * Each lifecycle callback first runs the Activity's own super step, then tells WTSDK, which passes
 * it to the channel adapter.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wt.sdk.WTSDK;

/**
 * The game's Activity: starts the SDK and forwards its callbacks to it.
 */
public class AppActivity extends Activity {

	/**
	 * Runs again whenever Android recreates the Activity. Init then reloads the settings and
	 * builds a new user plugin for the new Activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any other WTSDK call, because it stores this Activity and the settings
		// and creates the user plugin that later calls use.
		WTSDK.getInstance().init(this);
		WTSDK.getInstance().onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		WTSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		WTSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		WTSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		WTSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		WTSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WTSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent is not called, so getIntent still returns the first intent; the new one
		// reaches the channel only through this forward.
		super.onNewIntent(intent);
		WTSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		WTSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// The default onBackPressed finishes the Activity, and that runs before WTSDK forwards the
		// press, so the channel hears of it after the default handling.
		super.onBackPressed();
		WTSDK.getInstance().onBackPressed();
	}
}
