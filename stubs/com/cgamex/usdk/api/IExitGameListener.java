// Stand-in for the channel SDK's (CGamexSDK) exit listener interface.
package com.cgamex.usdk.api;

public interface IExitGameListener {
	void onSdkExit();
}
