/*
 * Binding for item_button_link, where the inflated root is itself a MaterialButton. inflate
 * creates it and optionally attaches it. bind returns a holder whose rootView and button fields
 * refer to that one view.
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

public final class ItemButtonLinkBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  @NonNull
  public final MaterialButton button;

  public ItemButtonLinkBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_button_link, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than through the inflater, keeps the returned root the
      // button and not the parent group.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is involved: bind accepts any view that is a MaterialButton, whatever its ID.
    MaterialButton button = (MaterialButton) rootView;

    return new ItemButtonLinkBinding((MaterialButton) rootView, button);
  }
}
