/*
 * Stores an index, two booleans and change flags, so DeliveryStatusIcon can be invoked later
 * through Function2 with a Composer and an int.
 */
package my.beeline.selfservice.ui.new_.welrenor;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class WelreNorTestListComposable implements Function2 {
    public final int index;
    public final boolean first;
    public final boolean second;
    public final int changed;
    public final int defaults;

    public WelreNorTestListComposable(int index, int changed, int defaults, boolean first, boolean second) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The host's int is passed last, after the stored changed and defaults, and
        // DeliveryStatusIcon's result is returned as is.
        return TestListKt.DeliveryStatusIcon(this.index, this.first, this.second, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
    }
}
