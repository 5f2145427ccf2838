// Stand-in for the channel SDK's (CGamexSDK) event handler interface.
package com.cgamex.usdk.api;

import android.os.Bundle;

public interface IEventHandler {
	void handleEvent(int eventCode, Bundle extra);
}
