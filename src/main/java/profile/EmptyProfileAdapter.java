/*
 * Implements Clock with no members of its own.
 */
package profile;

import screens.Clock;

public final class EmptyProfileAdapter implements Clock {
}
