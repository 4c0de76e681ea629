/*
 * Holds one value that ScreenInvokeLambda builds on first access, which is then reused.
 */
package game.lottery;

import kotlin.LazyKt;
import kotlin.Lazy;
import adduser.ScreenInvokeLambda;

public final class LazyValueHolder {

    public static final Lazy cachedValue = LazyKt.lazy(new ScreenInvokeLambda(2));
}
