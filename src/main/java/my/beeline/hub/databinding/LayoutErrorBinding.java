/*
 * View binding for layout_error: a LinearLayout root with an ImageView and two TextViews. inflate
 * builds the view detached and attaches it if asked; bind looks up the image, then the message,
 * then the title. It either constructs the binding or throws, naming the first missing id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * The parameter order puts ivError before rootView, unlike the field order, so callers must pass
   * the image first; the assignments route each argument to its field.
   */
  public LayoutErrorBinding(@NonNull ImageView ivError, @NonNull LinearLayout rootView,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the error layout itself; attachToParent true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the reported id. Example: if ivError exists but tvErrorMessage does
    // not, id holds R.id.tvErrorMessage at the break and tvErrorTitle is never searched.
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's image-first order. The root must be a LinearLayout or
      // the cast throws.
      return new LayoutErrorBinding(ivError, (LinearLayout) rootView, tvErrorMessage, tvErrorTitle);
    }
    // The numeric id is resolved to its resource name so the thrown message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
