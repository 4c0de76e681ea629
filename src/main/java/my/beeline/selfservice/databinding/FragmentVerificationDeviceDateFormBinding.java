/*
 * Gives typed access to the views of the device verification form: a scrolling root with hint
 * cards, an IMEI text input, a date select, a progress bar, titles and a check button. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * root to bind. Both routes end in bind, which looks up each of the thirteen child views by id and
 * builds the binding only when every one is found. All fields are final and set once in the
 * constructor, so a binding stays tied to one inflated view tree for its whole life.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.ui.base.BeelineProgressBar;
import my.beeline.selfservice.R;
import my.beeline.selfservice.ui.shared.CustomSelect;

public final class FragmentVerificationDeviceDateFormBinding implements ViewBinding {
  /**
   * Top view of the layout and the value getRoot returns; bind casts the given root to this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView attemptHint;

  @NonNull
  public final TextView attemptHintText;

  @NonNull
  public final MaterialButton checkDataBtn;

  @NonNull
  public final TextInputEditText deviceImei;

  @NonNull
  public final TextView deviceNameHint;

  @NonNull
  public final LinearLayout hint1;

  @NonNull
  public final LinearLayout hint2;

  @NonNull
  public final TextInputLayout inputNumber1;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final CustomSelect verificationDate;

  @NonNull
  public final TextView verificationHint;

  @NonNull
  public final TextView verificationHint2;

  @NonNull
  public final TextView verificationTitle;

  /**
   * Only stores views it is handed and does no lookup or checking, so a direct caller must pass
   * views taken from one tree.
   */
  public FragmentVerificationDeviceDateFormBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView attemptHint, @NonNull TextView attemptHintText,
      @NonNull MaterialButton checkDataBtn, @NonNull TextInputEditText deviceImei,
      @NonNull TextView deviceNameHint, @NonNull LinearLayout hint1, @NonNull LinearLayout hint2,
      @NonNull TextInputLayout inputNumber1, @NonNull BeelineProgressBar progressBar,
      @NonNull CustomSelect verificationDate, @NonNull TextView verificationHint,
      @NonNull TextView verificationHint2, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.attemptHint = attemptHint;
    this.attemptHintText = attemptHintText;
    this.checkDataBtn = checkDataBtn;
    this.deviceImei = deviceImei;
    this.deviceNameHint = deviceNameHint;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.inputNumber1 = inputNumber1;
    this.progressBar = progressBar;
    this.verificationDate = verificationDate;
    this.verificationHint = verificationHint;
    this.verificationHint2 = verificationHint2;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationDeviceDateFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationDeviceDateFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because the parent here only supplies layout params for
    // the root. Adding happens in the next step under the caller's flag, and with attachToParent
    // true the parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verification_device_date_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already have been added to the parent, so a layout missing a
    // view still throws here even though the tree is attached.
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationDeviceDateFormBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, and each sets id first. If both attemptHint and
      // verificationTitle were missing, the error would name attemptHint.
      id = R.id.attemptHint;
      CardView attemptHint = ViewBindings.findChildViewById(rootView, id);
      if (attemptHint == null) {
        break missingId;
      }

      id = R.id.attemptHintText;
      TextView attemptHintText = ViewBindings.findChildViewById(rootView, id);
      if (attemptHintText == null) {
        break missingId;
      }

      id = R.id.checkDataBtn;
      MaterialButton checkDataBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkDataBtn == null) {
        break missingId;
      }

      id = R.id.device_imei;
      TextInputEditText deviceImei = ViewBindings.findChildViewById(rootView, id);
      if (deviceImei == null) {
        break missingId;
      }

      id = R.id.device_name_hint;
      TextView deviceNameHint = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameHint == null) {
        break missingId;
      }

      id = R.id.hint_1;
      LinearLayout hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint_2;
      LinearLayout hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.input_number1;
      TextInputLayout inputNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber1 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.verification_date;
      CustomSelect verificationDate = ViewBindings.findChildViewById(rootView, id);
      if (verificationDate == null) {
        break missingId;
      }

      id = R.id.verification_hint;
      TextView verificationHint = ViewBindings.findChildViewById(rootView, id);
      if (verificationHint == null) {
        break missingId;
      }

      id = R.id.verification_hint_2;
      TextView verificationHint2 = ViewBindings.findChildViewById(rootView, id);
      if (verificationHint2 == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // If the root is not a NestedScrollView this cast throws ClassCastException, and the
      // missing-id message below is not produced.
      return new FragmentVerificationDeviceDateFormBinding((NestedScrollView) rootView, attemptHint,
          attemptHintText, checkDataBtn, deviceImei, deviceNameHint, hint1, hint2,
          inputNumber1, progressBar, verificationDate, verificationHint, verificationHint2,
          verificationTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // ends in an entry such as id/verification_title rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a failed lookup reaches this line. The unchecked exception surfaces to whoever called
    // inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
