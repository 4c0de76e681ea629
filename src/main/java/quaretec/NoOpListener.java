/*
 * An Effect that adds no members or behaviour of its own.
 */
package quaretec;

import ui.action.Effect;

public final class NoOpListener implements Effect {}
