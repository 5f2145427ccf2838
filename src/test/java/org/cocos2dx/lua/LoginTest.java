/*
 * Login tests through Lua's apiType 1. Each test checks what the Lua bridge and the channel log
 * after a good login, a refused token, an unreachable server, a repeated login, a logout, or a
 * sign-out made on the channel side.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cgamex.usdk.api.CGamexSDK;
import com.wt.sdk.WTSDK;
import com.wt.sdk.plugin.WTUser;

import org.junit.Test;

public class LoginTest extends GameRun {

	@Test
	public void loginReachesLuaWithServerDataAndChannelId() throws Exception {
		// Waits until Lua function 11 is called, then expects userID u1 from the server and
		// WT_ChannelID 7 in the same text.
		String lua = lua(1, json("{'appId':'1'}"), 11, BRIDGE, "lua function 11");
		assertTrue(lua, lua.contains("\"userID\":\"u1\""));
		assertTrue(lua, lua.contains("\"WT_ChannelID\":7"));
	}

	@Test
	public void serverRefusalLeavesLoggedOutAndLuaUncalled() throws Exception {
		// An empty token leaves the login text with an empty last part, which the server refuses.
		// The test expects Lua function 12 never to be called and a later role report not to reach
		// the channel.
		CGamexSDK.enterAccount("u1", "");
		lua(1, "{}", 12, "WTSDK", "state 0");
		lua(3, ROLE, 31, "SDK_Bridge", "开始数据上报");
		assertFalse(log(BRIDGE).contains("function 12"));
		assertFalse(log("CGamexSDK").contains("submitGameInfo"));
	}

	@Test
	public void unreachableServerEndsLoginQuietly() throws Exception {
		// Stopping the server first makes the connection fail. ServerTask's "error: " text should
		// then follow the WTSDK log text.
		server.stop(0);
		String log = lua(1, "{}", 13, "WTSDK", "执行了这里");
		assertTrue(log, log.contains("执行了这里 error"));
		assertFalse(log(BRIDGE).contains("function 13"));
	}

	@Test
	public void loginWhileLoggedInReopensChannelLogin() throws Exception {
		lua(1, "{}", 14, BRIDGE, "lua function 14");
		// A second login while already logged in. The test expects CGAMESDK to log the channel
		// logout and Lua's new function 15 to be called.
		String lua = lua(1, "{}", 15, BRIDGE, "lua function 15");
		assertTrue(lua, lua.contains("lua function 15"));
		assertTrue(log("CGAMESDK").contains("SDK logout"));
	}

	@Test
	public void logoutSwitchesAccountAndRegistersLua() throws Exception {
		lua(1, "{}", 16, BRIDGE, "lua function 16");
		lua(2, "{}", 21, "CGAMESDK", "切换账号");
		// Calls onSwitchAccount directly, so Lua function 21, registered by the apiType 2 call,
		// gets the text unchanged.
		WTSDK.getInstance().onSwitchAccount("{\"state\":1}");
		assertTrue(log(BRIDGE).contains("lua function 21: {\"state\":1}"));
		WTUser.getInstance().logout();
		assertTrue(log("CGAMESDK").contains("SDK logout"));
	}

	@Test
	public void channelSignOutLogsOutAndNextLoginIsReportedAsSwitch() throws Exception {
		lua(1, "{}", 17, BRIDGE, "lua function 17");
		lua(2, "{}", 22, "CGAMESDK", "切换账号");
		// A sign-out on the channel side. The test then expects a pay to stop before the channel,
		// and the next login to answer function 22, kept from the apiType 2 call, with state 1 and
		// no logout from CGAMESDK.
		CGamexSDK.signOut();
		lua(4, PAY, 44, "CGAMESDK", "");
		String lua = lua(1, "{}", 18, BRIDGE, "lua function 22");
		assertTrue(lua, lua.contains("lua function 22: {\"state\":1"));
		assertFalse(log("CGAMESDK").contains("SDK logout"));
		assertFalse(log("CGamexSDK").contains("pay ["));
	}
}
