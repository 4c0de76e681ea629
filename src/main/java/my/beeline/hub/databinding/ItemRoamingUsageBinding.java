/*
 * Binds the item_roaming_usage layout, which holds a progress bar and three text views under a
 * LinearLayout. bind looks the four children up in a fixed order and stops at the first one
 * absent, so only that id appears in the thrown message and the rest are never checked. Both
 * inflate methods route through bind, so a layout lacking any of these views fails at inflation.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemRoamingUsageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbBalance;

  @NonNull
  public final TextView tvAdditionalInfo;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  public ItemRoamingUsageBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbBalance,
      @NonNull TextView tvAdditionalInfo, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbBalance = pbBalance;
    this.tvAdditionalInfo = tvAdditionalInfo;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roaming_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingUsageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every failed lookup, sharing the single throw below
    // instead of repeating it.
    missingId: {
      id = R.id.pbBalance;
      ProgressBar pbBalance = ViewBindings.findChildViewById(rootView, id);
      if (pbBalance == null) {
        break missingId;
      }

      // Reassigning id before each search keeps it pointing at the view being looked for; if
      // tvAdditionalInfo is missing after pbBalance was found, id is R.id.tvAdditionalInfo when
      // the break happens, and the message names it.
      id = R.id.tvAdditionalInfo;
      TextView tvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child was found non-null by this point, matching the @NonNull fields.
      return new ItemRoamingUsageBinding((LinearLayout) rootView, pbBalance, tvAdditionalInfo,
          tvBalance, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
