/*
 * Captures a bundle group, a modifier and a long value, and invoking it with a Composer calls
 * B2BRoamingScreenContentKt.RoamingPackageItem with them. The change flags are a fixed value run
 * through updateChangedFlags, and the stored $$default is passed as the last argument.
 */
package roaming.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.coredata.models.BundleGroup;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BundleGroupContentLambda implements Function2 {

    public final BundleGroup $bundleGroup;

    public final Modifier $modifier;

    public final long $this_RoamingPackages;

    public final int $$default;

    /**
     * The fourth int parameter is not stored. Only the fifth becomes $$default.
     */
    public BundleGroupContentLambda(BundleGroup bundleGroup, Modifier modifier, long j, int i, int i2) {
        this.$bundleGroup = bundleGroup;
        this.$modifier = modifier;
        this.$this_RoamingPackages = j;
        this.$$default = i2;
    }

    public final Unit invoke(Composer composer, int i) {
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
        long j = this.$this_RoamingPackages;
        B2BRoamingScreenContentKt.RoamingPackageItem(this.$bundleGroup, this.$modifier, j, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * Untyped entry point that casts to Composer, unboxes the Number and delegates to the typed
     * invoke.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
