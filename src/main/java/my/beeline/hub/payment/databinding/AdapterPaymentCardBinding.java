/*
 * Binds a saved payment-card row: a CardView root, also exposed as cardView, holding the
 * checkedCard radio button. The inflate overloads build the tree and call bind, which checks only
 * that one child before building the instance.
 */
package my.beeline.hub.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.payment.R;

public final class AdapterPaymentCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioButton checkedCard;

  public AdapterPaymentCardBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RadioButton checkedCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkedCard = checkedCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so it gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only in the check below, after inflation. That check needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentCardBinding bind(@NonNull View rootView) {
    // The same root object fills both rootView and cardView. A root of another type throws a
    // ClassCastException at this cast.
    CardView cardView = (CardView) rootView;

    int id = R.id.checkedCard;
    // If checkedCard is missing, getResourceName turns its numeric ID into a readable name for the
    // exception.
    RadioButton checkedCard = ViewBindings.findChildViewById(rootView, id);
    if (checkedCard == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterPaymentCardBinding((CardView) rootView, cardView, checkedCard);
  }
}
