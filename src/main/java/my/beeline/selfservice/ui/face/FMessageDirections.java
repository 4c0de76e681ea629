/*
 * Wraps the action ID that leads to the face photo screen in NavDirections carrying no arguments.
 */
package my.beeline.selfservice.ui.face;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import my.beeline.selfservice.R;

public class FMessageDirections {
    private FMessageDirections() {
    }

    public static NavDirections gotoFacePhotoFragment() {
        return new ActionOnlyNavDirections(R.id.gotoFacePhotoFragment);
    }
}
