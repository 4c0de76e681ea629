/*
 * Gives typed access to the view_pin layout: a RelativeLayout root with one ImageView and one
 * TextView. Both inflate overloads produce the view tree and pass it to bind. bind resolves both
 * children by id before constructing the object. The first absent id ends binding with a
 * NullPointerException that carries the id's resource name.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ViewPinBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvPin;

  public ViewPinBinding(@NonNull RelativeLayout root, @NonNull ImageView ivPin,
      @NonNull TextView tvPin) {
    this.root = root;
    this.ivPin = ivPin;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; the explicit addView below needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // iv_pin is looked up before tv_pin, so a layout missing both reports iv_pin.
    missingId: {
      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ViewPinBinding((RelativeLayout) rootView, ivPin, tvPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
