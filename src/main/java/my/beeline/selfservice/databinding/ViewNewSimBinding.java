/*
 * Binds the view_new_sim layout: a ConstraintLayout root with a MaterialButton, a prefix TextView,
 * a TextInputEditText, a TextInputLayout and an ImageView. bind resolves the five children in the
 * order button, prefix text, edit text, input layout, image, and stops at the first one missing,
 * reporting its resource name in a NullPointerException. Both inflate overloads inflate
 * unattached, attach through addView on request and then call bind, so every binding they return
 * has all six fields non-null.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.selfservice.R;

public final class ViewNewSimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeSimButton;

  @NonNull
  public final TextView imsiPrefixText;

  @NonNull
  public final TextInputEditText imsiTextInputEditText;

  @NonNull
  public final TextInputLayout imsiTextInputLayout;

  @NonNull
  public final ImageView simPreview;

  public ViewNewSimBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeSimButton, @NonNull TextView imsiPrefixText,
      @NonNull TextInputEditText imsiTextInputEditText,
      @NonNull TextInputLayout imsiTextInputLayout, @NonNull ImageView simPreview) {
    this.rootView = rootView;
    this.changeSimButton = changeSimButton;
    this.imsiPrefixText = imsiPrefixText;
    this.imsiTextInputEditText = imsiTextInputEditText;
    this.imsiTextInputLayout = imsiTextInputLayout;
    this.simPreview = simPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so that bind always receives the
    // ConstraintLayout root.
    View root = inflater.inflate(R.layout.view_new_sim, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewSimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button id is camel case while the other ids use underscores; each must match the
      // layout exactly.
      id = R.id.changeSimButton;
      MaterialButton changeSimButton = ViewBindings.findChildViewById(rootView, id);
      if (changeSimButton == null) {
        break missingId;
      }

      id = R.id.imsi_prefix_text;
      TextView imsiPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (imsiPrefixText == null) {
        break missingId;
      }

      // The edit text is looked up before its TextInputLayout, so with both missing the message
      // names imsi_text_input_edit_text.
      id = R.id.imsi_text_input_edit_text;
      TextInputEditText imsiTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (imsiTextInputEditText == null) {
        break missingId;
      }

      id = R.id.imsi_text_input_layout;
      TextInputLayout imsiTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (imsiTextInputLayout == null) {
        break missingId;
      }

      id = R.id.sim_preview;
      ImageView simPreview = ViewBindings.findChildViewById(rootView, id);
      if (simPreview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // children were found.
      return new ViewNewSimBinding((ConstraintLayout) rootView, changeSimButton, imsiPrefixText,
          imsiTextInputEditText, imsiTextInputLayout, simPreview);
    }
    // Resolves the id of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
