/*
 * Binds a layout whose root is a CardView by looking up a switch and three text views beneath it
 * by id. bind either returns a binding with all four views found or throws, naming the first id
 * that could not be found, so bind never returns a binding with null fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class CardSwitchBinding implements ViewBinding {

    public final CardView card;
    public final SwitchCompat switchControl;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public CardSwitchBinding( CardView card,  SwitchCompat switchControl,  TextView firstText,  TextView secondText,  TextView thirdText) {
        this.card = card;
        this.switchControl = switchControl;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public CardView getRoot() {
        return this.card;
    }

    public static CardSwitchBinding bind(View rootView) {
        // id of the first view that could not be found
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id on the
        // view that failed. Lookups run in field order, so if switchControl and thirdText are both
        // absent the message names switchControl.
        missingId: {
            id = R.id.switchControl;
            SwitchCompat switchControl = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchControl == null) {
                break missingId;
            }

            id = R.id.firstText;
            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.thirdText;
            TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // The root is cast unchecked to CardView, so binding a root of another type throws
            // ClassCastException here.
            return new CardSwitchBinding((CardView) rootView, switchControl, firstText, secondText,
                    thirdText);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
