/*
 * Role report, pay and exit tests. Most log in with Lua function 11 first, then check what the
 * channel and the Lua bridge log for the call.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wt.sdk.interfaces.ExitIAPListener;
import com.wt.sdk.plugin.WTUser;

import org.junit.Test;

import sdk.bridge.Interaction_Bridge;

public class RoleAndPayTest extends GameRun {

	@Test
	public void roleDataReachesChannelAndRegistersLua() throws Exception {
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		String log = lua(3, ROLE, 31, "CGamexSDK", "submitGameInfo");
		assertTrue(log, log.contains("submitGameInfo [GameInfo{roleId=r1, roleName=Ann, roleLevel=12, serverId=3, serverName=S3}]"));
		// Calling apiType 3 by hand checks that the role report registered function 31.
		Interaction_Bridge.getInstance().callLuaFunc(3, "ok");
		assertTrue(log(BRIDGE).contains("lua function 31: ok"));
	}

	@Test
	public void roleDataWithMissingKeySubmitsNothing() throws Exception {
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		// Called directly rather than through callSDK, so it runs at once on the test thread.
		// Without its power entry, the ROLE text still gets "success", but the test expects no
		// submitGameInfo and no function 32.
		assertEquals("success", SDK_Bridge.getInstance().extendData(ROLE.replace("\"power\":\"900\",", ""), 32));
		Interaction_Bridge.getInstance().callLuaFunc(3, "ok");
		assertFalse(log(BRIDGE).contains("function 32"));
		assertFalse(log("CGamexSDK").contains("submitGameInfo"));
	}

	@Test
	public void payGetsServerOrderAndChannelAnswersUnpaid() throws Exception {
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		String log = lua(4, PAY, 41, "CGAMESDK", "支付失败");
		// The server's order id starts with WT. The channel answers unpaid, which CGAMESDK logs
		// with the message.
		assertTrue(log, log.contains("支付失败，errorMsg=unpaid"));
		String pay = log("CGamexSDK");
		assertTrue(pay, pay.contains("pay [PayParams{price=6, orderId=WT"));
		// The expected ext1 joins, with "**", acc1, u1, r1, 3, p1 and 1, taken from the PAY
		// fixture and the logged-in user.
		assertTrue(pay, pay.contains("serverId=3, serverName=S3, roleId=r1, roleName=Ann, roleLevel=12, ext1=acc1**u1**r1**3**p1**1, ext2=}]"));
	}

	@Test
	public void payNotLoggedInOrRefusedNeverReachesChannel() throws Exception {
		// Paying before any login: the empty wait text returns after one idle, and the test
		// expects none of it to reach the channel's pay.
		lua(4, PAY, 42, "CGAMESDK", "");
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		// Money 0 is refused with state 0, which CGAMESDK logs, so the channel's pay is never
		// called.
		String log = lua(4, PAY.replace("650", "0"), 43, "CGAMESDK", "获取订单号返回");
		assertTrue(log, log.contains("获取订单号返回：{\"state\":0}"));
		assertFalse(log("CGamexSDK").contains("pay ["));
	}

	@Test
	public void exitPassesLastRoleDataToChannel() throws Exception {
		lua(1, "{}", 11, BRIDGE, "lua function 11");
		// An exit before any role report hands the channel null role info; after a report, it
		// hands the last role reported.
		WTUser.getInstance().exit(new ExitIAPListener() {});
		lua(3, ROLE, 31, "CGamexSDK", "submitGameInfo");
		WTUser.getInstance().exit(new ExitIAPListener() {});
		String log = log("CGamexSDK");
		assertTrue(log, log.contains("exit [null]"));
		assertTrue(log, log.contains("exit [GameInfo{roleId=r1"));
	}
}
