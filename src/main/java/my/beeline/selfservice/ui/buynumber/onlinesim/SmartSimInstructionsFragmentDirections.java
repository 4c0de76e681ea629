/*
 * Supplies the navigation action from the smart-SIM instructions screen to the QR screen as an
 * argument-free NavDirections, built afresh on each call.
 */
package my.beeline.selfservice.ui.buynumber.onlinesim;

import androidx.annotation.NonNull;

import my.beeline.selfservice.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class SmartSimInstructionsFragmentDirections {
    private SmartSimInstructionsFragmentDirections() {
    }

    @NonNull
    public static NavDirections gotoQrFragment() {
        return new ActionOnlyNavDirections(R.id.gotoQrFragment);
    }
}
