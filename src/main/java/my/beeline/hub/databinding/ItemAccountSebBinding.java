/*
 * Wraps the item_account_seb layout: a LinearLayout root whose required children are two
 * ImageViews, a ConstraintLayout and two TextViews. Both inflate methods inflate the layout and
 * hand its root to bind. bind looks up each child by id in the order ivMore, ivSmallIcon, layout,
 * tvPhoneNumber, tvUsername. It fails with a NullPointerException naming the first one absent, and
 * on success returns an object whose final fields point into that one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemAccountSebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSmallIcon;

  /**
   * layout is a container itself. findChildViewById searches below each child of rootView, so
   * views nested inside it are still found.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvUsername;

  public ItemAccountSebBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull ImageView ivSmallIcon, @NonNull ConstraintLayout layout,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivSmallIcon = ivSmallIcon;
    this.layout = layout;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. With
    // attachToParent true, addView does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_seb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first writes its id into id, so the error path below knows which view was
      // missing.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivSmallIcon;
      ImageView ivSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // This is reached only after all five lookups succeed, and the cast requires the inflated
      // root to be a LinearLayout.
      return new ItemAccountSebBinding((LinearLayout) rootView, ivMore, ivSmallIcon, layout,
          tvPhoneNumber, tvUsername);
    }
    // Turns the numeric id of the missing view into its resource name for the message. For
    // example, when only the last lookup fails, the message ends with package:id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
