/*
 * Supplies one of two fragment-bound values as a Function0. The type picks the static helper, and
 * the held fragment is passed to it.
 */
package my.beeline.selfservice.ui.changesim.authorized.esim;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ESimFragmentSupplier implements Function0 {
    // Selects which of the two lambdas this instance runs.
    public final int type;
    /**
     * Must be an ESimRecoveryFragment when type is 0 and a CSEsimActivationFragment for any other
     * type, or invoke throws ClassCastException.
     */
    public final Fragment fragment;

    public ESimFragmentSupplier(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return ESimRecoveryFragment$onCreateView$1$1.ESimRecoveryScreamUI$lambda$7$lambda$1((ESimRecoveryFragment) this.fragment);
            default:
                return CSEsimActivationFragment.ESimQrActivationScreenUI$lambda$5((CSEsimActivationFragment) this.fragment);
        }
    }
}
