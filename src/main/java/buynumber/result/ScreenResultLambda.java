/*
 * Holds four no-argument bodies chosen by kind. Kinds 0 and 1 do nothing and return Unit. Kind 2
 * returns retry parameters from PurchaseRetryLoaderFragment. Any other kind returns
 * CSAUserDataInfoFragment.ignoreResult().
 */
package buynumber.result;

import kotlin.Unit;

import my.beeline.selfservice.ui.buynumber.purchaseloader.PurchaseRetryLoaderFragment;
import my.beeline.selfservice.ui.changesim.authorized.userdatainfo.CSAUserDataInfoFragment;

public final class ScreenResultLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;

    public ScreenResultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Negative kinds, and kinds above 3, also reach the default branch.
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return PurchaseRetryLoaderFragment.createRetryParameters();
            default:
                return CSAUserDataInfoFragment.ignoreResult();
        }
    }
}
