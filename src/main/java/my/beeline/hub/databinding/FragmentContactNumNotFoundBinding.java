/*
 * Wraps a layout made of an error image, title text, subtitle text and a close button inside a
 * ConstraintLayout root. Inflation passes the root to bind. bind resolves the four children in a
 * fixed order and either builds the binding or throws, naming the first absent one.
 */
package my.beeline.hub.databinding;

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

import my.beeline.hub.R;

public final class FragmentContactNumNotFoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final TextView tvErrorSubtitle;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Parameters are stored as given, and the constructor does no checks, so the non-null and type
   * guarantees come from bind.
   */
  public FragmentContactNumNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull ImageView imageError,
      @NonNull TextView tvErrorSubtitle, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.imageError = imageError;
    this.tvErrorSubtitle = tvErrorSubtitle;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactNumNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactNumNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters for the new root; attaching is done
    // below and requires parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_num_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactNumNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each search, so after a break it identifies exactly the view that
    // failed. For example, if only the subtitle is absent, the button and image lookups succeed,
    // the subtitle lookup returns null, and the message carries the subtitle's resource name.
    missingId: {
      id = R.id.close_button;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.tv_error_subtitle;
      TextView tvErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException even when all four children exist.
      return new FragmentContactNumNotFoundBinding((ConstraintLayout) rootView, closeButton,
          imageError, tvErrorSubtitle, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
