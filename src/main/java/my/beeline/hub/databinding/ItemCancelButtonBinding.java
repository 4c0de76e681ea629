/*
 * Wraps a layout whose root view is itself a MaterialButton, exposing it as both root and
 * btnCancel so callers reach the button without a lookup. The inflate overloads pass the inflated
 * view to bind, which only checks for null and casts the root view.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class ItemCancelButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton root;

  @NonNull
  public final MaterialButton btnCancel;

  public ItemCancelButtonBinding(@NonNull MaterialButton root,
      @NonNull MaterialButton btnCancel) {
    this.root = root;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return root;
  }

  @NonNull
  public static ItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the button itself, since attaching
    // here would return the parent instead, while parent still supplies layout params. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cancel_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton btnCancel = (MaterialButton) rootView;

    return new ItemCancelButtonBinding((MaterialButton) rootView, btnCancel);
  }
}
