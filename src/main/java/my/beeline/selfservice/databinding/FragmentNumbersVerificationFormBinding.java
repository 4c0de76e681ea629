/*
 * Holds direct references to the views of the fragment_numbers_verification_form layout. The root
 * is a NestedScrollView containing a title and a hint, an attempt-hint card with its text, five
 * phone inputs each paired with a TextInputLayout, a check button and a BeelineProgressBar.
 * inflate builds the view tree and hands it to bind. bind finds all sixteen required children by
 * id in a fixed order and returns a binding holding them, or throws naming the first one missing.
 * Callers reach the five inputs through separate numbered fields rather than through a collection.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentNumbersVerificationFormBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CardView attemptHint;

  @NonNull
  public final TextView attemptHintText;

  @NonNull
  public final MaterialButton checkNumbersBtn;

  @NonNull
  public final TextInputLayout inputNumber1;

  @NonNull
  public final TextInputLayout inputNumber2;

  @NonNull
  public final TextInputLayout inputNumber3;

  @NonNull
  public final TextInputLayout inputNumber4;

  @NonNull
  public final TextInputLayout inputNumber5;

  @NonNull
  public final TextInputEditText phone1;

  @NonNull
  public final TextInputEditText phone2;

  @NonNull
  public final TextInputEditText phone3;

  @NonNull
  public final TextInputEditText phone4;

  @NonNull
  public final TextInputEditText phone5;

  @NonNull
  public final BeelineProgressBar progressBar;

  @NonNull
  public final TextView verificationHint;

  @NonNull
  public final TextView verificationTitle;

  /**
   * Stores the views exactly as passed, in the same order bind finds them; nothing is checked
   * here.
   */
  public FragmentNumbersVerificationFormBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView attemptHint, @NonNull TextView attemptHintText,
      @NonNull MaterialButton checkNumbersBtn, @NonNull TextInputLayout inputNumber1,
      @NonNull TextInputLayout inputNumber2, @NonNull TextInputLayout inputNumber3,
      @NonNull TextInputLayout inputNumber4, @NonNull TextInputLayout inputNumber5,
      @NonNull TextInputEditText phone1, @NonNull TextInputEditText phone2,
      @NonNull TextInputEditText phone3, @NonNull TextInputEditText phone4,
      @NonNull TextInputEditText phone5, @NonNull BeelineProgressBar progressBar,
      @NonNull TextView verificationHint, @NonNull TextView verificationTitle) {
    this.rootView = rootView;
    this.attemptHint = attemptHint;
    this.attemptHintText = attemptHintText;
    this.checkNumbersBtn = checkNumbersBtn;
    this.inputNumber1 = inputNumber1;
    this.inputNumber2 = inputNumber2;
    this.inputNumber3 = inputNumber3;
    this.inputNumber4 = inputNumber4;
    this.inputNumber5 = inputNumber5;
    this.phone1 = phone1;
    this.phone2 = phone2;
    this.phone3 = phone3;
    this.phone4 = phone4;
    this.phone5 = phone5;
    this.progressBar = progressBar;
    this.verificationHint = verificationHint;
    this.verificationTitle = verificationTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumbersVerificationFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved by any container until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumbersVerificationFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only when attachToParent is true, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_numbers_verification_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumbersVerificationFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups search the root's descendants at any depth and stop at the first id that returns
    // null; that id is reported after the block.
    missingId: {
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

      id = R.id.checkNumbersBtn;
      MaterialButton checkNumbersBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkNumbersBtn == null) {
        break missingId;
      }

      // The layouts input_number1 to input_number5 and the fields phone1 to phone5 are each found
      // by their own id, so the pairing of inputNumberN with phoneN rests only on how the layout
      // nests them.
      id = R.id.input_number1;
      TextInputLayout inputNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber1 == null) {
        break missingId;
      }

      id = R.id.input_number2;
      TextInputLayout inputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber2 == null) {
        break missingId;
      }

      id = R.id.input_number3;
      TextInputLayout inputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber3 == null) {
        break missingId;
      }

      id = R.id.input_number4;
      TextInputLayout inputNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber4 == null) {
        break missingId;
      }

      id = R.id.input_number5;
      TextInputLayout inputNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber5 == null) {
        break missingId;
      }

      // Each phone field is taken as a TextInputEditText; a view of another type under that id
      // fails with a cast error rather than being reported as missing.
      id = R.id.phone1;
      TextInputEditText phone1 = ViewBindings.findChildViewById(rootView, id);
      if (phone1 == null) {
        break missingId;
      }

      id = R.id.phone2;
      TextInputEditText phone2 = ViewBindings.findChildViewById(rootView, id);
      if (phone2 == null) {
        break missingId;
      }

      id = R.id.phone3;
      TextInputEditText phone3 = ViewBindings.findChildViewById(rootView, id);
      if (phone3 == null) {
        break missingId;
      }

      id = R.id.phone4;
      TextInputEditText phone4 = ViewBindings.findChildViewById(rootView, id);
      if (phone4 == null) {
        break missingId;
      }

      id = R.id.phone5;
      TextInputEditText phone5 = ViewBindings.findChildViewById(rootView, id);
      if (phone5 == null) {
        break missingId;
      }

      // The progress bar is a BeelineProgressBar from my.beeline.hub.ui.base, so the view with
      // this id must be of that class.
      id = R.id.progress_bar;
      BeelineProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.verification_hint;
      TextView verificationHint = ViewBindings.findChildViewById(rootView, id);
      if (verificationHint == null) {
        break missingId;
      }

      id = R.id.verification_title;
      TextView verificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (verificationTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other root type passes every lookup and then
      // fails on this cast.
      return new FragmentNumbersVerificationFormBinding((NestedScrollView) rootView, attemptHint,
          attemptHintText, checkNumbersBtn, inputNumber1, inputNumber2, inputNumber3, inputNumber4,
          inputNumber5, phone1, phone2, phone3, phone4, phone5, progressBar, verificationHint,
          verificationTitle);
    }
    // Example: if phone3 is absent, id still holds R.id.phone3 when the block is left, so the
    // message names phone3 even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
