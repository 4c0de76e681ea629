/*
 * Inflates the layout_permission_dialog layout and holds its LinearLayout root plus two
 * MaterialButtons, an AppCompatImageView and two TextViews. The inflate overloads inflate the
 * layout, optionally attach it, and pass the result to bind. bind resolves the five children in
 * declaration order and constructs the binding only when all of them exist.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class LayoutPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton allowButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView permissionDescriptionTextView;

  @NonNull
  public final AppCompatImageView permissionPhotoImageView;

  @NonNull
  public final TextView permissionTitleTextView;

  public LayoutPermissionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allowButton, @NonNull MaterialButton cancelButton,
      @NonNull TextView permissionDescriptionTextView,
      @NonNull AppCompatImageView permissionPhotoImageView,
      @NonNull TextView permissionTitleTextView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.permissionDescriptionTextView = permissionDescriptionTextView;
    this.permissionPhotoImageView = permissionPhotoImageView;
    this.permissionTitleTextView = permissionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the value returned is always the layout's own
    // root, even when a parent is given. That root is then added by hand only if attachToParent is
    // set.
    View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so a break leaves it pointing at the first
    // missing view. For example, if allow_button and cancel_button resolve but the description
    // text view does not, the message names permission_description_text_view.
    missingId: {
      id = R.id.allow_button;
      MaterialButton allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.permission_description_text_view;
      TextView permissionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.permission_photo_image_view;
      // The view with this ID must be an AppCompatImageView or a subclass, since the found view is
      // assigned to that type.
      AppCompatImageView permissionPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionPhotoImageView == null) {
        break missingId;
      }

      id = R.id.permission_title_text_view;
      TextView permissionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (permissionTitleTextView == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed. The root must be a LinearLayout,
      // otherwise the cast throws ClassCastException.
      return new LayoutPermissionDialogBinding((LinearLayout) rootView, allowButton, cancelButton,
          permissionDescriptionTextView, permissionPhotoImageView, permissionTitleTextView);
    }
    // This line runs only via a break, so id is always one of the five IDs above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
