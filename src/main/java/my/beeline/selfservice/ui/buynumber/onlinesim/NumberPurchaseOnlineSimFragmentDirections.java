/*
 * Builds the argument-free navigation action that leads from this purchase screen to the QR
 * screen.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim;

import kz.brivarix.odp.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class NumberPurchaseOnlineSimFragmentDirections {
    /**
     * Private, so callers use only the static factory.
     */
    private NumberPurchaseOnlineSimFragmentDirections() {
    }

    public static NavDirections gotoQrFragment() {
        return new ActionOnlyNavDirections(R.id.goto_qrFragment);
    }
}
