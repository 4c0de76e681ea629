/*
 * Gives typed access to the fragment_add_email layout, whose required children are a
 * BeelineProgressBar, an email input and a save button. inflate builds the hierarchy and delegates
 * to bind. bind resolves the three children under the root and throws if any is absent, so a
 * binding made there never has a null field.
 */
package my.beeline.hub.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.hub.settings.R;
import my.beeline.hub.ui.base.BeelineProgressBar;

public final class FragmentAddEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BeelineProgressBar beelineProgressBar;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * The constructor stores references unchecked; the non-null guarantee holds only for instances
   * made through bind.
   */
  public FragmentAddEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeelineProgressBar beelineProgressBar, @NonNull TextInputEditText emailEditText,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.beelineProgressBar = beelineProgressBar;
    this.emailEditText = emailEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout parameters here; attachment happens separately
    // below so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.fragment_add_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.beeline_progress_bar;
      BeelineProgressBar beelineProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (beelineProgressBar == null) {
        break missingId;
      }

      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentAddEmailBinding((ConstraintLayout) rootView, beelineProgressBar,
          emailEditText, saveButton);
    }
    // getResourceName renders the numeric ID in package:type/entry form, giving a readable name in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
