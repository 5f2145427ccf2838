/*
 * Walks the README's call order on one launched Activity and prints every log entry. It asserts
 * nothing, so it fails only on an exception.
 */
package org.cocos2dx.lua;

import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.plugin.WTUser;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The README's start: Lua's calls on a launched AppActivity, then exit; prints the log. */
public class Example extends GameRun {

	@Test
	public void play() throws Exception {
		// Each lua call waits for its tag and text. An empty text matches at once, so this step
		// idles the looper only once.
		lua(0, json("{'appId':'2001'}"), 1, "CGAMESDK", "");
		lua(1, json("{'appId':'2001'}"), 2, BRIDGE, "lua function 2");
		lua(3, ROLE, 3, "CGamexSDK", "submitGameInfo");
		lua(4, PAY, 4, "CGAMESDK", "支付失败");
		lua(2, "{}", 5, "CGAMESDK", "切换账号");
		WTUser.getInstance().exit(new ExitIAPListener() {});
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println(item.tag + ": " + item.msg);
		}
	}
}
