/*
 * Supplies one navigation action without arguments, identified only by a resource id, leading to
 * the QR screen.
 */
package my.beeline.selfservice.ui.buynumber.deliverystatus;

import kz.brivarix.odp.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DeliveryStatusFragmentDirections {
  /**
   * Not instantiable; use the static factory.
   */
  private DeliveryStatusFragmentDirections() {
  }

  public static NavDirections gotoQrFragment() {
    return new ActionOnlyNavDirections(R.id.goto_qrFragment);
  }
}
