/*
 * Binding for item_button_border, whose layout is a single MaterialButton. bind needs no child
 * lookups and exposes that same button both as the root and as the button field.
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

public final class ItemButtonBorderBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  public ItemButtonBorderBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonBorderBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming the argument, since no
    // findChildViewById call is made here that would fail on a bad root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so a layout whose top element is not a MaterialButton throws
    // ClassCastException here.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemButtonBorderBinding((MaterialButton) rootView, button);
  }
}
