/*
 * Holds typed references to the views of the fragment_transaction_detail layout: a title, a list,
 * a progress frame, and an error block made of an image, a title and a message. inflate creates
 * the tree and delegates to bind, which resolves the seven children by id and builds the holder
 * only if all of them exist. Nothing here changes visibility, so the caller decides which of the
 * list, the progress frame and the error block to show.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentTransactionDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout flProgressBar;

  /**
   * ivError, tvErrorTitle and tvErrorMessage are looked up from the whole root, not from within
   * llError, so the holder by itself does not prove they are nested in it.
   */
  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  @NonNull
  public final TextView tvTitle;

  public FragmentTransactionDetailBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flProgressBar, @NonNull ImageView ivError, @NonNull LinearLayout llError,
      @NonNull RecyclerView rvList, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvErrorTitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.flProgressBar = flProgressBar;
    this.ivError = ivError;
    this.llError = llError;
    this.rvList = rvList;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching, if requested, happens through
    // addView, so bind gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order flProgressBar, ivError, llError, rvList, tvErrorMessage,
    // tvErrorTitle, tvTitle. Each step stores its id first, so a null result breaks out with id
    // naming that view.
    missingId: {
      id = R.id.flProgressBar;
      FrameLayout flProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flProgressBar == null) {
        break missingId;
      }

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's top-level view is one. The children have
      // already been found as descendants of rootView.
      return new FragmentTransactionDetailBinding((ConstraintLayout) rootView, flProgressBar,
          ivError, llError, rvList, tvErrorMessage, tvErrorTitle, tvTitle);
    }
    // For example, a layout without tvErrorTitle makes this throw with a message ending in
    // id/tvErrorTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
