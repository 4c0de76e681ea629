/*
 * Creates the NavDirections for moving from the MNP user-data screen to its document scanner. The
 * action carries no arguments.
 */
package my.beeline.selfservice.ui.mnp.userdatainfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class UserDataInfoMNPFragmentDirections {
    private UserDataInfoMNPFragmentDirections() {
    }

    public static NavDirections gotoMnpDocumentScannerFragment() {
        return new ActionOnlyNavDirections(R.id.gotoMnpDocumentScannerFragment);
    }
}
