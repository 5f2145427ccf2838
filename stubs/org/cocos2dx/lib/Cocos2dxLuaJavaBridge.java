// Stand-in for the Cocos2d-x engine's Lua bridge: logs the Lua function and value instead of
// running Lua.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	/**
	 * Returns nothing in this stub, unlike the engine's native method, which returns an int.
	 */
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i("Cocos2dxLuaJavaBridge", "lua function " + luaFunctionId + ": " + value);
	}
}
