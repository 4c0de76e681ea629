/*
 * Binds the join dialog layout, whose LinearLayout root holds a cancel MaterialButton and two
 * LinearLayouts, numberPurchaseButton and portationButton. inflate builds the view tree and hands
 * it to bind, which finds the three children by id and returns the binding only when none is
 * missing. Nothing here sets listeners or text; callers wire those onto the fields.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class DialogJoinToBeelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout numberPurchaseButton;

  @NonNull
  public final LinearLayout portationButton;

  public DialogJoinToBeelineBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull LinearLayout numberPurchaseButton,
      @NonNull LinearLayout portationButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.numberPurchaseButton = numberPurchaseButton;
    this.portationButton = portationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinToBeelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinToBeelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params. Attaching happens in
    // the next step and throws a NullPointerException if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_join_to_beeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinToBeelineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.numberPurchaseButton;
      LinearLayout numberPurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (numberPurchaseButton == null) {
        break missingId;
      }

      id = R.id.portationButton;
      LinearLayout portationButton = ViewBindings.findChildViewById(rootView, id);
      if (portationButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type; a root of another type
      // fails with a ClassCastException.
      return new DialogJoinToBeelineBinding((LinearLayout) rootView, cancelButton,
          numberPurchaseButton, portationButton);
    }
    // id holds the first id not found, so a layout missing both numberPurchaseButton and
    // portationButton reports only numberPurchaseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
