/*
 * Implements BridgeCallback without adding any members, so only the interface's own defaults
 * apply.
 */
package app.di21;

import app.bridge.BridgeCallback;

public final class NoOpBridge implements BridgeCallback {
}
