/*
 * Exposes the fourteen required views of the B2B limit tab as final fields. Both inflate overloads
 * funnel into bind, which looks the views up in declaration order and throws a
 * NullPointerException naming the first id it can't find. Only after all lookups does it cast the
 * root to LinearLayout and call the constructor. The constructor is public and does no checks, so
 * the non-null guarantee holds only for bindings made by bind.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds the views of fragment_b2b_balance_limit, the limit tab of the B2B balance screen, under a
 * LinearLayout root.
 */
public final class FragmentB2bBalanceLimitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView limitTv;

  @NonNull
  public final ImageView unlimIv;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final CardView cvNotification;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout detailLimitLayout;

  @NonNull
  public final TextView limitDescriptionTv;

  @NonNull
  public final TextView limitDetail1;

  @NonNull
  public final TextView limitDescription2Tv;

  @NonNull
  public final TextView limitDetail2;

  /**
   * Takes the views in the same order as the fields and bind's lookups. With fifteen arguments,
   * most of them TextViews, swapping two of them still compiles, so keep the order aligned.
   */
  public FragmentB2bBalanceLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView limitTv,
      @NonNull ImageView unlimIv,
      @NonNull TextView amountLabel,
      @NonNull TextView amountTv,
      @NonNull ProgressBar progressBar,
      @NonNull TextView commentTv,
      @NonNull CardView cvNotification,
      @NonNull TextView tvStatus,
      @NonNull TextView tvDescription,
      @NonNull LinearLayout detailLimitLayout,
      @NonNull TextView limitDescriptionTv,
      @NonNull TextView limitDetail1,
      @NonNull TextView limitDescription2Tv,
      @NonNull TextView limitDetail2) {
    this.rootView = rootView;
    this.limitTv = limitTv;
    this.unlimIv = unlimIv;
    this.amountLabel = amountLabel;
    this.amountTv = amountTv;
    this.progressBar = progressBar;
    this.commentTv = commentTv;
    this.cvNotification = cvNotification;
    this.tvStatus = tvStatus;
    this.tvDescription = tvDescription;
    this.detailLimitLayout = detailLimitLayout;
    this.limitDescriptionTv = limitDescriptionTv;
    this.limitDetail1 = limitDetail1;
    this.limitDescription2Tv = limitDescription2Tv;
    this.limitDetail2 = limitDetail2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentB2bBalanceLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB2bBalanceLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // is what bind expects. addView then attaches it on request, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_b2b_balance_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB2bBalanceLimitBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and read after the block, so the exception names exactly
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.limitTv;
      // findChildViewById is generic, so the target type comes from this assignment; a view of
      // another class under this id fails with ClassCastException here, before the null check.
      TextView limitTv = ViewBindings.findChildViewById(rootView, id);
      if (limitTv == null) {
        break missingId;
      }
      id = R.id.unlimIv;
      ImageView unlimIv = ViewBindings.findChildViewById(rootView, id);
      if (unlimIv == null) {
        break missingId;
      }
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }
      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.commentTv;
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }
      id = R.id.cvNotification;
      CardView cvNotification = ViewBindings.findChildViewById(rootView, id);
      if (cvNotification == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.detailLimitLayout;
      LinearLayout detailLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLimitLayout == null) {
        break missingId;
      }
      // These four views are looked up from the root, not from detailLimitLayout, so they are
      // found wherever they sit beneath the root.
      id = R.id.limitDescriptionTv;
      TextView limitDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (limitDescriptionTv == null) {
        break missingId;
      }
      id = R.id.limitDetail1;
      TextView limitDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (limitDetail1 == null) {
        break missingId;
      }
      id = R.id.limitDescription2Tv;
      TextView limitDescription2Tv = ViewBindings.findChildViewById(rootView, id);
      if (limitDescription2Tv == null) {
        break missingId;
      }
      id = R.id.limitDetail2;
      TextView limitDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (limitDetail2 == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups succeeded; the root cast can still throw
      // ClassCastException if the layout root isn't a LinearLayout.
      return new FragmentB2bBalanceLimitBinding((LinearLayout) rootView, limitTv, unlimIv, amountLabel, amountTv, progressBar, commentTv, cvNotification, tvStatus, tvDescription, detailLimitLayout, limitDescriptionTv, limitDetail1, limitDescription2Tv, limitDetail2);
    }
    // For example, if commentTv is absent, the checks of limitTv through progressBar pass and the
    // break leaves id at R.id.commentTv. The message then ends with that resource's name, and the
    // later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
