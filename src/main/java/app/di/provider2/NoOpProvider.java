/*
 * Implements CrashProvider with an empty class body and no state.
 */
package app.di.provider2;

import app.di30.CrashProvider;

public final class NoOpProvider implements CrashProvider {}
