/*
 * Binds the item_tariff_radiobutton layout, whose root is itself a RadioButton, so there are no
 * children to look up. bind only checks for null and casts, and both inflate paths go through it.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

public final class ItemTariffRadiobuttonBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public ItemTariffRadiobuttonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that the returned view is the RadioButton itself; when
    // attachToParent is true, addView below does the attaching.
    View root = inflater.inflate(R.layout.item_tariff_radiobutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffRadiobuttonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RadioButton throws ClassCastException.
    return new ItemTariffRadiobuttonBinding((RadioButton) rootView);
  }
}
