/*
 * Wraps the item_bonus_bottom_sheet layout: a LinearLayout root with an icon, title and
 * description texts, and a close button. inflate creates the tree and defers to bind, which looks
 * up the four children in the order icon, close button, description, title. The first absent one
 * ends the search, and its resource name goes into the NullPointerException.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.R;

public final class ItemBonusBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bonusIconImageView;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The parameter order (icon, root, description, title, close button) differs from the field
   * order, so callers must follow this signature rather than the field list; bind does.
   */
  public ItemBonusBottomSheetBinding(@NonNull ImageView bonusIconImageView,
      @NonNull LinearLayout rootView, @NonNull TextView descTextView,
      @NonNull TextView titleTextView, @NonNull MaterialButton closeBtn) {
    this.rootView = rootView;
    this.bonusIconImageView = bonusIconImageView;
    this.closeBtn = closeBtn;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when it is given, but attaching is left to addView, which
   * requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemBonusBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.bonus_icon_image_view;
      ImageView bonusIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusIconImageView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      MaterialButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root cast to LinearLayout passed
      // second. A root of another type throws ClassCastException here, after all four lookups have
      // succeeded.
      return new ItemBonusBottomSheetBinding(bonusIconImageView, (LinearLayout) rootView,
          descTextView, titleTextView, closeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
