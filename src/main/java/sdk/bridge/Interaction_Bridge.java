/*
 * The two-way link between Lua and the SDK. callSDK turns a Lua call into a message for
 * SDK_Bridge's handler. callLuaFunc later finds the Lua function id kept for an apiType and calls
 * that function with a string.
 */
package sdk.bridge;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.SDK_Bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Lua's way into the SDK (callSDK) and the SDK's way back to the Lua function that each call
 * registered.
 */
public class Interaction_Bridge {
	private static final Interaction_Bridge instance = new Interaction_Bridge();
	/**
	 * Holds one Lua function id per apiType. A later setLuaFunc for the same apiType replaces the
	 * earlier id, so only the latest caller is answered.
	 */
	private final Map<Integer, Integer> luaFuncs = new HashMap<>();

	public static Interaction_Bridge getInstance() {
		return instance;
	}

	/** Called from Lua: apiType 0 init, 1 login, 2 logout, 3 role data, 4 pay. */
	public static void callSDK(int apiType, String argJson, int luaId) {
		// Packs apiType as what, luaId as arg1 and the JSON text as obj. The handler runs the
		// message later, so callSDK returns before any SDK work is done.
		SDK_Bridge.SDKHandler.obtainMessage(apiType, luaId, 0, argJson).sendToTarget();
	}

	public void setLuaFunc(int apiType, int luaId) {
		luaFuncs.put(apiType, luaId);
	}

	public void callLuaFunc(int apiType, String value) {
		Integer luaId = luaFuncs.get(apiType);
		// A result for an apiType with no registered function is dropped without notice.
		if (luaId != null) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaId, value);
		}
	}
}
