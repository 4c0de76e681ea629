/*
 * Binds the reserved numbers footer, a CardView with no children that need binding. The inflate
 * overloads build it from R.layout.item_reserved_numbers_footer and pass the root to bind, which
 * only null-checks it and wraps it.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import my.beeline.selfservice.R;

public final class ItemReservedNumbersFooterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemReservedNumbersFooterBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReservedNumbersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReservedNumbersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the card itself for bind; the optional addView that follows
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reserved_numbers_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReservedNumbersFooterBinding bind(@NonNull View rootView) {
    // Without any child lookups, this null check is the only validation; the root must also be a
    // CardView for the cast below to succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReservedNumbersFooterBinding((CardView) rootView);
  }
}
