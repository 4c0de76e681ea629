/*
 * Supplies navigation actions without arguments, each identified only by a resource id, that lead
 * to the face photo step or to the reserved numbers screen.
 */
package my.beeline.selfservice.ui.buynumber.continueprocess;

import kz.brivarix.odp.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class IINFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private IINFragmentDirections() {
  }

  public static NavDirections fromIINFragmentGotoFacePhotoFragment() {
    return new ActionOnlyNavDirections(R.id.from_IINFragment_goto_facePhotoFragment);
  }

  public static NavDirections gotoToReservedNumbersFragment() {
    return new ActionOnlyNavDirections(R.id.goto_to_reservedNumbersFragment);
  }
}
