/*
 * Holds the LinearLayout root of item_mobile_connection together with three required TextViews and
 * a RecyclerView. Inflating builds the tree and optionally adds it to a parent. bind then looks
 * the four children up in order and either returns a new holder or throws on the first one
 * missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemMobileConnectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView countNumberText;

  @NonNull
  public final TextView numbersCountTextView;

  @NonNull
  public final RecyclerView numbersRecyclerView;

  @NonNull
  public final TextView titleTextView;

  public ItemMobileConnectionBinding(@NonNull LinearLayout rootLinearLayout,
      @NonNull TextView countNumberText, @NonNull TextView numbersCountTextView,
      @NonNull RecyclerView numbersRecyclerView, @NonNull TextView titleTextView) {
    this.rootLinearLayout = rootLinearLayout;
    this.countNumberText = countNumberText;
    this.numbersCountTextView = numbersCountTextView;
    this.numbersRecyclerView = numbersRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLinearLayout;
  }

  @NonNull
  public static ItemMobileConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root that bind casts.
    // The manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mobile_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; because id is set before each search, it names
    // the child that was not found.
    missingId: {
      id = R.id.count_number_text;
      TextView countNumberText = ViewBindings.findChildViewById(rootView, id);
      if (countNumberText == null) {
        break missingId;
      }

      id = R.id.numbers_count_text_view;
      TextView numbersCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (numbersCountTextView == null) {
        break missingId;
      }

      id = R.id.numbers_recycler_view;
      RecyclerView numbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numbersRecyclerView == null) {
        break missingId;
      }

      // title_text_view is the last check, so a missing title is reported only after the three
      // earlier views were found.
      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemMobileConnectionBinding((LinearLayout) rootView, countNumberText,
          numbersCountTextView, numbersRecyclerView, titleTextView);
    }
    // Example: with count_number_text present but numbers_count_text_view absent, the message ends
    // with package:id/numbers_count_text_view, and the RecyclerView and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
