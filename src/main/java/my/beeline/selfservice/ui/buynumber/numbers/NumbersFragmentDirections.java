package my.beeline.selfservice.ui.buynumber.numbers;

import my.beeline.selfservice.R;

import r4.a_2;

import r4.u_2;

/**
 * Not instantiable; each method returns an action that carries only a navigation id and no
 * arguments.
 */
public class NumbersFragmentDirections {
    private NumbersFragmentDirections() {
    }

    public static u_2 gotoVelveRiaFragment() {
        return new a_2(R.id.goto_price_plans_fragment);
    }

    public static u_2 openNumbersFilterDialog() {
        return new a_2(R.id.open_numbers_filter_dialog);
    }
}
