/*
 * Binds the fragment_account_rename layout: a button, a TextInputLayout with its
 * TextInputEditText, and a FrameLayout under a ConstraintLayout root. Both inflate overloads
 * funnel into bind, which resolves the four IDs in a fixed order. It builds the binding only once
 * every one has been found and otherwise throws for the first gap.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import my.beeline.hub.R;

public final class FragmentAccountRenameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  /**
   * Bound to R.id.et_name; FragmentAddAccountBinding binds a field of the same name to the
   * different ID R.id.etName.
   */
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout ilName;

  /**
   * Bound to R.id.progress_frame_layout, the same ID that FragmentVelvirenBinding looks up in its
   * own layout.
   */
  @NonNull
  public final FrameLayout progressFrameLayout;

  public FragmentAccountRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull TextInputEditText etName,
      @NonNull TextInputLayout ilName, @NonNull FrameLayout progressFrameLayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.etName = etName;
    this.ilName = ilName;
    this.progressFrameLayout = progressFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params from the layout's root element are not applied and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; the root is attached by the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRenameBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first missing
    // view. For example, with btn_add and et_name present but il_name absent, the error names
    // il_name.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.progress_frame_layout;
      FrameLayout progressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      return new FragmentAccountRenameBinding((ConstraintLayout) rootView, btnAdd, etName, ilName,
          progressFrameLayout);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
