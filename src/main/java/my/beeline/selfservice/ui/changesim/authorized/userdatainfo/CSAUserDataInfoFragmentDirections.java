/*
 * Provides the navigation action that leads from the authorized change-SIM user-data screen to the
 * document scanner, as NavDirections with no arguments.
 */
package my.beeline.selfservice.ui.changesim.authorized.userdatainfo;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class CSAUserDataInfoFragmentDirections {
    private CSAUserDataInfoFragmentDirections() {
    }

    public static NavDirections gotoDocumentScannerFragment() {
        return new ActionOnlyNavDirections(R.id.gotoDocumentScannerFragment);
    }
}
