/*
 * Binds the single-field dialog layout: a LinearLayout root with a title TextView, a
 * TextInputLayout wrapping a TextInputEditText, and an OK MaterialButton. Inflation always ends in
 * bind, which finds the four children by id in the order btn_ok, et_value, til_value, tv_title. It
 * constructs the binding only after all four are found. Callers read the entered text and show
 * errors through the etValue and tilValue fields held here.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class DialogSingleFieldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TextInputLayout tilValue;

  @NonNull
  public final TextView tvTitle;

  public DialogSingleFieldBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull TextInputEditText etValue,
      @NonNull TextInputLayout tilValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etValue = etValue;
    this.tilValue = tilValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so attachment stays under the caller's control; a true attachToParent with
    // a null parent fails with a NullPointerException on addView.
    View root = inflater.inflate(R.layout.dialog_single_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleFieldBinding bind(@NonNull View rootView) {
    // Stops at the first missing view, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_ok;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The edit text is looked up as a descendant of rootView rather than of tilValue, so it is
      // found wherever it sits inside the layout.
      id = R.id.et_value;
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.til_value;
      TextInputLayout tilValue = ViewBindings.findChildViewById(rootView, id);
      if (tilValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSingleFieldBinding((LinearLayout) rootView, btnOk, etValue, tilValue,
          tvTitle);
    }
    // This is reached only through a break, with id holding the first view not found, such as
    // R.id.til_value when only the TextInputLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
