/*
 * Supplies one of two values through Function0. The type chooses the static helper, and the target
 * supplies its argument.
 */
package my.beeline.selfservice.ui.new_.welrenor;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class WelreNorContextSupplier implements Function0 {
    // Selects which of the two lambdas this instance runs.
    public final int type;
    /**
     * A Context for type 0 and a CSAOrderContentFragmentOld for every other type. Passing the
     * wrong class makes invoke throw ClassCastException.
     */
    public final Object target;

    public WelreNorContextSupplier(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return NewDeliveryTypesFragmentKt$DeliveryTypesScreen$4$2$1.invoke$lambda$0((Context) this.target);
            default:
                return CSAOrderContentFragmentOld.onViewCreated$lambda$0((CSAOrderContentFragmentOld) this.target);
        }
    }
}
