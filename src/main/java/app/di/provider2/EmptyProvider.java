/*
 * Implements ScreenProvider with an empty body and declares no members.
 */
package app.di.provider2;

import app.di30.ScreenProvider;

public final class EmptyProvider implements ScreenProvider {
}
