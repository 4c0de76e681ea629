/*
 * Collects the view_pin_group layout's FrameLayout root, its EditText and its LinearLayout into
 * final fields. Either inflate overload creates the tree and delegates to bind. bind fetches
 * et_pins, then ll_pins, by id. bind raises a NullPointerException naming the first one missing,
 * so a returned instance never holds a null view.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ViewPinGroupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final EditText etPins;

  @NonNull
  public final LinearLayout llPins;

  public ViewPinGroupBinding(@NonNull FrameLayout root, @NonNull EditText etPins,
      @NonNull LinearLayout llPins) {
    this.root = root;
    this.etPins = etPins;
    this.llPins = llPins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewPinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater but by addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pin_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPinGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Order matters for the error text: with both children absent, the exception names et_pins.
    missingId: {
      id = R.id.et_pins;
      EditText etPins = ViewBindings.findChildViewById(rootView, id);
      if (etPins == null) {
        break missingId;
      }

      id = R.id.ll_pins;
      LinearLayout llPins = ViewBindings.findChildViewById(rootView, id);
      if (llPins == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other type.
      return new ViewPinGroupBinding((FrameLayout) rootView, etPins, llPins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
