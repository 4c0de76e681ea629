/*
 * Binds the item_select_country_label layout, whose root is itself the label TextView, so bind
 * only checks for null and casts.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

public final class ItemSelectCountryLabelBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvCountryLabel;

  public ItemSelectCountryLabelBinding(@NonNull TextView rootView,
      @NonNull TextView tvCountryLabel) {
    this.rootView = rootView;
    this.tvCountryLabel = tvCountryLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCountryLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCountryLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_country_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCountryLabelBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check stops a null root from being stored in the
    // @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label field and rootView point to one TextView; setting text on either changes the same
    // view.
    TextView tvCountryLabel = (TextView) rootView;

    return new ItemSelectCountryLabelBinding((TextView) rootView, tvCountryLabel);
  }
}
