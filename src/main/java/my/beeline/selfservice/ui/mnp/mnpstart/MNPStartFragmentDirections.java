/*
 * Builds the argument-free navigation action toward the phone input screen from the MNP start
 * screen.
 */
package my.beeline.selfservice.ui.mnp.mnpstart;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class MNPStartFragmentDirections {
    private MNPStartFragmentDirections() {
    }

    public static NavDirections gotoPhoneInputFragment() {
        return new ActionOnlyNavDirections(R.id.gotoPhoneInputFragment);
    }
}
