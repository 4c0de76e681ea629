package my.beeline.selfservice.ui.buynumber.deliverystatus;

import kz.brivarix.odp.R;

import s4.SimpleActionDirection;
import s4.ActionDirection;

/**
 * Holds no state; gotoQrFragment returns a new argument-free direction on every call.
 */
public class DeliveryStatusFragmentDirections {
  private DeliveryStatusFragmentDirections() {
  }

  public static ActionDirection gotoQrFragment() {
    return new SimpleActionDirection(R.id.goto_qrFragment);
  }
}
