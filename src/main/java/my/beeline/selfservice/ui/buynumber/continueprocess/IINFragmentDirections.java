package my.beeline.selfservice.ui.buynumber.continueprocess;

import kz.brivarix.odp.R;

import s4.SimpleActionDirection;
import s4.ActionDirection;

/**
 * Static holder of navigation actions; the private constructor blocks instances, and each method
 * returns a new direction built from one action id.
 */
public class IINFragmentDirections {
  private IINFragmentDirections() {
  }

  public static ActionDirection fromIINFragmentGotoFacePhotoFragment() {
    return new SimpleActionDirection(R.id.from_IINFragment_goto_facePhotoFragment);
  }

  /**
   * The action id carries no arguments, so the target receives none.
   */
  public static ActionDirection gotoToReservedNumbersFragment() {
    return new SimpleActionDirection(R.id.goto_to_reservedNumbersFragment);
  }
}
