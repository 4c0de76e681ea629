/*
 * Gives typed access to the fragment_welcome_b2b layout: a ConstraintLayout root with a next
 * button, an image and a title text. inflate builds the view tree without letting the inflater
 * attach it, optionally adds it to the parent itself, and passes the root to bind. bind requires
 * all three children and throws, naming the first one absent.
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

public final class FragmentWelcomeB2bBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ImageView welcomeImage;

  @NonNull
  public final TextView welcomeTitle;

  public FragmentWelcomeB2bBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull ImageView welcomeImage,
      @NonNull TextView welcomeTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.welcomeImage = welcomeImage;
    this.welcomeTitle = welcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeB2bBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from the parent,
    // while the returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_welcome_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeB2bBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run nextButton, welcomeImage, welcomeTitle. For example, with only the title
      // missing, both earlier finds succeed and id ends as R.id.welcomeTitle.
      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.welcomeImage;
      ImageView welcomeImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeImage == null) {
        break missingId;
      }

      id = R.id.welcomeTitle;
      TextView welcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTitle == null) {
        break missingId;
      }

      return new FragmentWelcomeB2bBinding((ConstraintLayout) rootView, nextButton, welcomeImage,
          welcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
