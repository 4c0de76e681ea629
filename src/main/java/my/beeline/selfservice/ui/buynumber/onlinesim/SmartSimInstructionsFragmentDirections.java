package my.beeline.selfservice.ui.buynumber.onlinesim;

import androidx.annotation.NonNull;

import my.beeline.selfservice.R;

import r4.ActionOnlyNavDirections;
import r4.NavDirections;

/**
 * Navigation actions out of the smart SIM instructions screen; only static factories, never
 * instantiated.
 */
public class SmartSimInstructionsFragmentDirections {
    private SmartSimInstructionsFragmentDirections() {
    }

    @NonNull
    public static NavDirections gotoQrFragment() {
        return new ActionOnlyNavDirections(R.id.gotoQrFragment);
    }
}
