/*
 * Holds typed references to the six views of the fragment_detailing_chart layout: a progress
 * frame, a RecyclerView and an error block made of a LinearLayout, an image and two texts. inflate
 * builds the tree without attaching it, optionally adds it to the parent, then bind resolves every
 * id under the root. The first id not found aborts the binding with a NullPointerException that
 * names it.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentDetailingChartBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final FrameLayout lProgress;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  public FragmentDetailingChartBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivError,
      @NonNull FrameLayout lProgress, @NonNull LinearLayout llError,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.lProgress = lProgress;
    this.llError = llError;
    this.recyclerView = recyclerView;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailingChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailingChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterward lets the parent's layout params
    // apply while still returning the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_detailing_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailingChartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a view is absent and the block is left
    // through break, id still holds that view's id for the message below. Views are checked in
    // this fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.lProgress;
      FrameLayout lProgress = ViewBindings.findChildViewById(rootView, id);
      if (lProgress == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvErrorTitle;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new FragmentDetailingChartBinding((FrameLayout) rootView, ivError, lProgress, llError,
          recyclerView, tvErrorMessage, tvErrorTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // <package>:id/ivError, which makes the failure readable; an absent view surfaces as this
    // exception and never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
