/*
 * Offers three argument-free navigation actions from the order content screen: eSIM activation,
 * delivery info and the payment web page. Each call returns a new ActionOnlyNavDirections that
 * carries only the action id.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent;

import androidx.annotation.NonNull;

import my.beeline.selfservice.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OrderContentV2FragmentDirections {
    private OrderContentV2FragmentDirections() {
    }

    @NonNull
    public static NavDirections gotoEsimActivateFragment() {
        return new ActionOnlyNavDirections(R.id.gotoEsimActivateFragment);
    }

    @NonNull
    public static NavDirections gotoDeliveryInfoFragment() {
        return new ActionOnlyNavDirections(R.id.gotoDeliveryInfoFragment);
    }

    @NonNull
    public static NavDirections gotoPaymentWebPageFragment() {
        return new ActionOnlyNavDirections(R.id.gotoPaymentWebPageFragment);
    }
}
