/*
 * Gives typed access to the views of the input_pin_keyboard layout, a GridLayout root holding ten
 * TextViews and two ImageViews. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up the twelve child views by id in a fixed order. It builds the binding only when every
 * one is present, and otherwise throws a NullPointerException naming the first id that was not
 * found. All fields are final and set once in the constructor, so a binding keeps referring to the
 * one view tree it was built from.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class InputPinKeyboardBinding implements ViewBinding {
  @NonNull
  public final GridLayout rootView;

  /**
   * Ten TextView fields, tvPin0 to tvPin9, are each bound to the id with the same digit, tv_pin0
   * to tv_pin9.
   */
  @NonNull
  public final TextView tvPin0;

  @NonNull
  public final TextView tvPin1;

  @NonNull
  public final TextView tvPin2;

  @NonNull
  public final TextView tvPin3;

  @NonNull
  public final TextView tvPin4;

  @NonNull
  public final TextView tvPin5;

  @NonNull
  public final TextView tvPin6;

  @NonNull
  public final TextView tvPin7;

  @NonNull
  public final TextView tvPin8;

  @NonNull
  public final TextView tvPin9;

  /**
   * Unlike the ten digit fields, tvPinBiometric and tvPinCancel hold ImageViews, found by the ids
   * tv_pin_biometric and tv_pin_cancel.
   */
  @NonNull
  public final ImageView tvPinBiometric;

  @NonNull
  public final ImageView tvPinCancel;

  /**
   * Stores the views exactly as passed, with no lookup or null check, so a caller that skips bind
   * must supply matching views itself.
   */
  public InputPinKeyboardBinding(@NonNull GridLayout rootView, @NonNull TextView tvPin0,
      @NonNull TextView tvPin1, @NonNull TextView tvPin2, @NonNull TextView tvPin3,
      @NonNull TextView tvPin4, @NonNull TextView tvPin5, @NonNull TextView tvPin6,
      @NonNull TextView tvPin7, @NonNull TextView tvPin8, @NonNull TextView tvPin9,
      @NonNull ImageView tvPinBiometric, @NonNull ImageView tvPinCancel) {
    this.rootView = rootView;
    this.tvPin0 = tvPin0;
    this.tvPin1 = tvPin1;
    this.tvPin2 = tvPin2;
    this.tvPin3 = tvPin3;
    this.tvPin4 = tvPin4;
    this.tvPin5 = tvPin5;
    this.tvPin6 = tvPin6;
    this.tvPin7 = tvPin7;
    this.tvPin8 = tvPin8;
    this.tvPin9 = tvPin9;
    this.tvPinBiometric = tvPinBiometric;
    this.tvPinCancel = tvPinCancel;
  }

  @Override
  @NonNull
  public GridLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays unattached.
   */
  @NonNull
  public static InputPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root without adding it. Attaching is done by the explicit addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.input_pin_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputPinKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early at the first missing view, and its last statement returns,
    // so the code after the block runs only on failure.
    missingId: {
      id = R.id.tv_pin0;
      TextView tvPin0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin0 == null) {
        break missingId;
      }

      id = R.id.tv_pin1;
      TextView tvPin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin1 == null) {
        break missingId;
      }

      id = R.id.tv_pin2;
      TextView tvPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin2 == null) {
        break missingId;
      }

      id = R.id.tv_pin3;
      TextView tvPin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin3 == null) {
        break missingId;
      }

      id = R.id.tv_pin4;
      TextView tvPin4 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin4 == null) {
        break missingId;
      }

      id = R.id.tv_pin5;
      TextView tvPin5 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin5 == null) {
        break missingId;
      }

      id = R.id.tv_pin6;
      TextView tvPin6 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin6 == null) {
        break missingId;
      }

      id = R.id.tv_pin7;
      TextView tvPin7 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin7 == null) {
        break missingId;
      }

      id = R.id.tv_pin8;
      TextView tvPin8 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin8 == null) {
        break missingId;
      }

      id = R.id.tv_pin9;
      TextView tvPin9 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin9 == null) {
        break missingId;
      }

      id = R.id.tv_pin_biometric;
      ImageView tvPinBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvPinBiometric == null) {
        break missingId;
      }

      id = R.id.tv_pin_cancel;
      ImageView tvPinCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a GridLayout; a root of any other type throws
      // ClassCastException here.
      return new InputPinKeyboardBinding((GridLayout) rootView, tvPin0, tvPin1, tvPin2, tvPin3,
          tvPin4, tvPin5, tvPin6, tvPin7, tvPin8, tvPin9, tvPinBiometric, tvPinCancel);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if tv_pin0 and tv_pin1 are found but tv_pin2 is not, the message ends with a resource name
    // of the form package:id/tv_pin2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
