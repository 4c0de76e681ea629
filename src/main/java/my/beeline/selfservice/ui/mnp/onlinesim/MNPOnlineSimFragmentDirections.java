/*
 * Builds the argument-free navigation action that opens the QR screen from the MNP online-SIM
 * screen. The private constructor blocks instances.
 */
package my.beeline.selfservice.ui.mnp.onlinesim;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class MNPOnlineSimFragmentDirections {
    private MNPOnlineSimFragmentDirections() {
    }

    public static NavDirections gotoQrFragment() {
        return new ActionOnlyNavDirections(R.id.goto_qr_fragment);
    }
}
