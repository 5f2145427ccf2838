package com.wt.sdk.interfaces;

/**
 * Handed to WTUser.exit by the game.
 */
public interface ExitIAPListener {
}
