/*
 * Binds the alternative payment-card row, whose root is a CardView containing a radio button.
 * cardView and rootView refer to the same object. bind casts the root, looks up only the radio
 * button, and throws with that button's resource name if it is absent.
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

public final class AdapterPaymentAnotherCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RadioButton radioButton;

  public AdapterPaymentAnotherCardBinding(@NonNull CardView rootView,
      @NonNull CardView cardView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaymentAnotherCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is built with no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaymentAnotherCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards only if requested. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.adapter_payment_another_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaymentAnotherCardBinding bind(@NonNull View rootView) {
    // The root is reused as cardView. A root that is not a CardView throws a ClassCastException
    // here, before the child lookup.
    CardView cardView = (CardView) rootView;

    int id = R.id.radio_button;
    // radio_button is the only child this binding requires. If it is absent, the error reports its
    // full resource name.
    RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
    if (radioButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterPaymentAnotherCardBinding((CardView) rootView, cardView, radioButton);
  }
}
