package game.lottery;

import stdlib.LazyFactory;
import kotlin.Lazy;
import adduser.ScreenInvokeLambda;

public final class LazyValueHolder {

    /**
     * One static Lazy instance, shared by every caller of this class.
     */
    public static final Lazy cachedValue = LazyFactory.lazy(new ScreenInvokeLambda(2));
}
