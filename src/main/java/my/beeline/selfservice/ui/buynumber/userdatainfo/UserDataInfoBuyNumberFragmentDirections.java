/*
 * Supplies a navigation action for the user-data screen in the buy-number flow. It wraps one
 * action ID in a NavDirections object that carries no arguments.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class UserDataInfoBuyNumberFragmentDirections {
    private UserDataInfoBuyNumberFragmentDirections() {
    }

    public static NavDirections fromUserDataInfoFragmentGotoDocumentScannerFragment() {
        return new ActionOnlyNavDirections(R.id.from_userDataInfoFragment_goto_documentScannerFragment);
    }
}
