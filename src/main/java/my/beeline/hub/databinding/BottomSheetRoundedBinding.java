/*
 * Binds the bottom_sheet_rounded layout, whose top LinearLayout serves as both rootView and
 * bottomSheet. Its single RecyclerView child with id items is the only view looked up. inflate
 * builds the view tree and passes the root to bind, which throws a NullPointerException naming
 * items if that child is absent.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class BottomSheetRoundedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  /**
   * Required child list; bind never returns a binding without it.
   */
  @NonNull
  public final RecyclerView items;

  public BottomSheetRoundedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull RecyclerView items) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.items = items;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRoundedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.items;
      RecyclerView items = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      return new BottomSheetRoundedBinding((LinearLayout) rootView, bottomSheet, items);
    }
    // Reached only by the break, with id still set to R.id.items.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
