/*
 * Implements a view click listener whose onClick reads the companion object of
 * PricePlanDetailsFragment2.
 */
package ui.offers;

import android.view.View;

import my.beeline.hub.ui.main.offers.priceplandetails.PricePlanDetailsFragment2;

public final class PricePlanClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        PricePlanDetailsFragment2.Companion detailsHolder = PricePlanDetailsFragment2.Companion;
    }
}
