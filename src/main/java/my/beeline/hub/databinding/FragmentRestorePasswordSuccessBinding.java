/*
 * Binds the restore-password success layout: a ConstraintLayout root holding a main button, an
 * image and two text views. The inflate overloads inflate the layout and delegate to bind. bind
 * finds the four children by ID in a fixed order and throws at the first one the layout lacks. The
 * resulting fields are final and set once in the constructor.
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

public final class FragmentRestorePasswordSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public FragmentRestorePasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMain, @NonNull ImageView image, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.image = image;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only shapes the root's layout parameters,
    // and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_restore_password_success, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. With null, addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestorePasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path,
    // with id still set to the ID just searched. If btn_main is present but image is not, the
    // reported name is image's even when later IDs are also absent.
    missingId: {
      id = R.id.btn_main;
      MaterialButton btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentRestorePasswordSuccessBinding((ConstraintLayout) rootView, btnMain, image,
          tvSubtitle, tvTitle);
    }
    // The numeric ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
