/*
 * Binds an existing offer card view. bind looks up the nine child views one at a time and, if all
 * of them are present, builds the binding around the card. If any lookup returns null, bind leaves
 * the labeled block early with id holding that view's id. It then throws a NullPointerException
 * that names the resource, so a layout that only partly matches fails at bind time instead of when
 * a field is first used.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * View binding of one offer card in the offers dialog (layout include_dialog_offer): the title,
 * marketing and bonus texts, the price row (value, unit, name, period and the struck-out old
 * price) and the list of bundle groups. The root itself is the card.
 */
public final class IncludeDialogOfferBinding implements ViewBinding {

    /**
     * These fields are set only by the constructor, and bind passes it only views that were all
     * found.
     */
    public final CardView card;
    public final TextView titleText;
    public final TextView marketingText;
    public final TextView bonusText;
    public final TextView priceValue;
    public final TextView priceUnit;
    public final TextView priceName;
    public final TextView period;
    public final TextView oldPrice;
    public final RecyclerView bundleGroupList;

    public IncludeDialogOfferBinding(CardView card, TextView titleText, TextView marketingText, TextView bonusText,
            TextView priceValue, TextView priceUnit, TextView priceName, TextView period, TextView oldPrice,
            RecyclerView bundleGroupList) {
        this.card = card;
        this.titleText = titleText;
        this.marketingText = marketingText;
        this.bonusText = bonusText;
        this.priceValue = priceValue;
        this.priceUnit = priceUnit;
        this.priceName = priceName;
        this.period = period;
        this.oldPrice = oldPrice;
        this.bundleGroupList = bundleGroupList;
    }

    @Override
    public CardView getRoot() {
        return this.card;
    }

    /**
     * The root must be the CardView itself. Otherwise the cast at the end fails, and only after
     * every child lookup has succeeded.
     */
    public static IncludeDialogOfferBinding bind(View rootView) {
        // id of the first view that could not be found
        int id;
        // Each step sets id before its lookup, so after a break id names exactly the view that was
        // missing. Because the steps run in order, the first absent view in this order is the one
        // reported when several are missing.
        missingId: {
            id = R.id.titleText;
            // findChildViewById searches below rootView, so the card's own id is never matched
            // here.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.marketingText;
            TextView marketingText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (marketingText == null) {
                break missingId;
            }

            id = R.id.bonusText;
            TextView bonusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bonusText == null) {
                break missingId;
            }

            id = R.id.priceValue;
            TextView priceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceValue == null) {
                break missingId;
            }

            id = R.id.priceUnit;
            TextView priceUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceUnit == null) {
                break missingId;
            }

            id = R.id.priceName;
            TextView priceName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceName == null) {
                break missingId;
            }

            id = R.id.period;
            TextView period = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.oldPrice;
            TextView oldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oldPrice == null) {
                break missingId;
            }

            id = R.id.bundleGroupList;
            RecyclerView bundleGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (bundleGroupList == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view; this is the block's one normal
            // exit.
            return new IncludeDialogOfferBinding((CardView) rootView, titleText, marketingText, bonusText,
                    priceValue, priceUnit, priceName, period, oldPrice, bundleGroupList);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view rather than giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
