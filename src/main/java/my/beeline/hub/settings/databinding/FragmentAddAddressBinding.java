/*
 * Gives typed access to the views of the fragment_add_address layout. The inflate overloads build
 * the hierarchy and hand its root to bind, which looks up each required child by ID and constructs
 * the binding only when all five are found. An instance just holds final references into one
 * hierarchy.
 */
package my.beeline.hub.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import my.beeline.hub.settings.R;

public final class FragmentAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cityConstraintLayout;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final MaterialButton saveButton;

  public FragmentAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cityConstraintLayout, @NonNull TextView cityNameTextView,
      @NonNull TextView cityTextView, @NonNull TextInputEditText emailEditText,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.cityConstraintLayout = cityConstraintLayout;
    this.cityNameTextView = cityNameTextView;
    this.cityTextView = cityTextView;
    this.emailEditText = emailEditText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root that takes no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; addView
    // then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID, so only the first
    // missing view in this order is reported; if email_edit_text and save_button are both absent,
    // the message names email_edit_text.
    missingId: {
      id = R.id.city_constraint_layout;
      ConstraintLayout cityConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityConstraintLayout == null) {
        break missingId;
      }

      id = R.id.city_name_text_view;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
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

      // The cast requires the root given to bind to be a ConstraintLayout; another type fails here
      // with ClassCastException.
      return new FragmentAddAddressBinding((ConstraintLayout) rootView, cityConstraintLayout,
          cityNameTextView, cityTextView, emailEditText, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
