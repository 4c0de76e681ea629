/*
 * Factory for the navigation actions that leave the numbers screen; each static method wraps one
 * action id in an ActionOnlyNavDirections, which carries no arguments, and the private constructor
 * prevents instances.
 */
package my.beeline.selfservice.ui.buynumber.numbers;

import my.beeline.selfservice.R;

import androidx.navigation.ActionOnlyNavDirections;

import androidx.navigation.NavDirections;

public class NumbersFragmentDirections {
    private NumbersFragmentDirections() {
    }

    public static NavDirections gotoVelveRiaFragment() {
        return new ActionOnlyNavDirections(R.id.goto_price_plans_fragment);
    }

    public static NavDirections openNumbersFilterDialog() {
        return new ActionOnlyNavDirections(R.id.open_numbers_filter_dialog);
    }
}
