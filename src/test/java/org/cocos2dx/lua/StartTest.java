/*
 * Start-up tests. They check that the channel init at launch carries the config values and that
 * Lua's apiType 0 registers its function. They also check that a missing GameKey leaves the
 * channel unusable and that every AppActivity callback reaches the channel.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wt.sdk.CGAMESDK;
import com.wt.sdk.SDKParams;
import com.wt.sdk.WTSDK;
import com.wt.sdk.plugin.WTUser;

import org.junit.Test;

import sdk.bridge.Interaction_Bridge;

public class StartTest extends GameRun {

	@Test
	public void launchInitsChannelFromConfigAndLuaInitRegisters() throws Exception {
		// Checked right after GameRun's launch, before any Lua call.
		assertTrue(log("CGamexSDK").contains("init [appId=2001, appKey=gamekey2001"));
		WTUser.getInstance().switchLogin();
		assertTrue(log("CGAMESDK").contains("切换账号"));
		// A null argJson still registers function 5, as the later callLuaFunc(0) shows.
		lua(0, null, 5, "CGAMESDK", "");
		Interaction_Bridge.getInstance().callLuaFunc(0, "ok");
		assertTrue(log(BRIDGE).contains("lua function 5: ok"));
	}

	@Test
	public void initWithoutGameKeyLeavesSdkUninitialised() throws Exception {
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		// Copies the launched settings and drops GameKey only from the copy. Re-running initSDK
		// with it logs appKey=null, and the later switchLogin and role report are expected to do
		// nothing.
		SDKParams params = new SDKParams();
		params.putAll(WTSDK.getInstance().getSDKParams());
		params.remove("GameKey");
		CGAMESDK.getInstance().initSDK(activity, params);
		assertTrue(log("CGamexSDK").contains("appKey=null"));
		WTUser.getInstance().switchLogin();
		lua(3, ROLE, 31, "SDK_Bridge", "开始数据上报");
		assertFalse(log("CGAMESDK").contains("切换账号"));
		assertFalse(log("CGamexSDK").contains("submitGameInfo"));
	}

	@Test
	public void everyLifecycleCallbackReachesChannel() {
		// The controller drives the real lifecycle, while onActivityResult and onBackPressed are
		// called directly. Each channel log entry must name this activity, e.g. "onPause ["
		// followed by its toString.
		controller.pause().stop().restart().resume().newIntent(new Intent());
		activity.onActivityResult(1, 2, null);
		activity.onBackPressed();
		controller.pause().stop().destroy();
		String log = log("CGamexSDK");
		for (String call : new String[] {"onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
				"onDestroy", "onNewIntent", "onActivityResult", "onBackPressed"}) {
			assertTrue(call, log.contains(call + " [" + activity));
		}
	}
}
