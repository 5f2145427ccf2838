/*
 * The base of the Robolectric tests. Before each test it clears CGAMESDK's kept instance, enters
 * account u1 with token t1, launches AppActivity through its full start-up, and starts WTServer at
 * the config's WT_ServerURL. After each test it stops the server. Subclasses drive Lua's side with
 * lua and read the results back by tag from the Robolectric log.
 */
package org.cocos2dx.lua;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.cgamex.usdk.api.CGamexSDK;
import com.sun.net.httpserver.HttpServer;
import com.wt.sdk.CGAMESDK;
import com.wt.sdk.WTSDK;
import com.wt.server.WTServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import sdk.bridge.Interaction_Bridge;

/** Plays the host: the WT server stand-in, a channel account, AppActivity launched, Lua's calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameRun {
	static final String BRIDGE = "Cocos2dxLuaJavaBridge";
	/**
	 * The role fixture for apiType 3. RoleAndPayTest expects its playerID, nickName,
	 * offical_grade, serverID and serverName to reach the channel as roleId r1, roleName Ann,
	 * roleLevel 12, serverId 3 and serverName S3.
	 */
	static final String ROLE = json("{'dataType':3,'playerID':'r1','accountID':'acc1','nickName':'Ann',"
			+ "'serverID':3,'serverName':'S3','offical_grade':'12','vip':2,'allianceName':'A','gold':'100',"
			+ "'accountCreateTime':'1','roleChangeTime':'2','sexID':'1','power':'900','allianceId':'a1',"
			+ "'alliancePositionId':'p','alliancePositionName':'Chief'}");
	/**
	 * The pay fixture for apiType 4. RoleAndPayTest expects money 650 to reach the channel as
	 * price=6. Replacing "650" with "0" gives an order the server refuses.
	 */
	static final String PAY = json("{'serverID':'3','serverName':'S3','playerID':'r1','nickName':'Ann',"
			+ "'money':650,'productName':'Gems','productId':'p1','accountID':'acc1','offical_grade':12,"
			+ "'productDesc':'60 gems','vip':'2','allianceName':'A','gold':'100','rewardCount':1}");
	ActivityController<AppActivity> controller;
	AppActivity activity;
	HttpServer server;

	static String json(String singleQuoted) {
		// Lets fixtures be written with single quotes. Every ' becomes ", including any inside a
		// value.
		return singleQuoted.replace('\'', '"');
	}

	@Before
	public void launch() throws Exception {
		// Sets CGAMESDK's static s_instance to null before each launch, so an instance kept from
		// an earlier test in the same JVM is not reused.
		Field sdk = CGAMESDK.class.getDeclaredField("s_instance");
		sdk.setAccessible(true);
		sdk.set(null, null);
		// Entered before the launch so that a test's first channel login signs in as u1. A test
		// can enter another account before its own login.
		CGamexSDK.enterAccount("u1", "t1");
		// setup() drives create, start and resume, so WTSDK.init has run by the time it returns.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		// Needs getSDKParams, which init fills during setup, so the server can only start after
		// the launch.
		server = WTServer.start(WTSDK.getInstance().getSDKParams().getString("WT_ServerURL"));
	}

	@After
	public void stopServer() {
		// stop(0) closes the listener without waiting for exchanges still running.
		server.stop(0);
	}

	/** Lua's call, then the main looper runs until the tag has logged the text (3 s at most). */
	static String lua(int apiType, String argJson, int luaId, String tag, String text) throws InterruptedException {
		Interaction_Bridge.callSDK(apiType, argJson, luaId);
		// Up to 60 rounds of idling followed by a 50 ms sleep, about 3 s in all. The sleep gives
		// background work time to post its result to the main looper, where the next idle runs it.
		for (int i = 0; i < 60; i++) {
			shadowOf(getMainLooper()).idle();
			// Searches the tag's whole joined log, including entries from earlier calls in the
			// same test, so a text that was already logged ends the wait at once.
			if (log(tag).contains(text)) {
				break;
			}
			Thread.sleep(50);
		}
		// A timeout does not fail the test; the log is returned as it stands and the caller's
		// asserts decide.
		return log(tag);
	}

	static String log(String tag) {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Keeps only each entry's message, one per line, and leaves out the tag.
			log.append(item.msg).append('\n');
		}
		return log.toString();
	}
}
