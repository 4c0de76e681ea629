/*
 * Gives typed access to the adapter_transfers_category layout: a FrameLayout root with one title
 * text view. inflate inflates the layout and, if asked, attaches it to the parent before handing
 * the root to bind. bind requires title_tv to be present and throws NullPointerException naming it
 * when it is missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class AdapterTransfersCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView titleTv;

  public AdapterTransfersCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTransfersCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTransfersCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the returned view is the layout root and not parent. Attaching is
    // done by hand in the next step.
    View root = inflater.inflate(R.layout.adapter_transfers_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTransfersCategoryBinding bind(@NonNull View rootView) {
    // With only one required view, the check needs no labeled block and throws directly.
    int id = R.id.title_tv;
    TextView titleTv = ViewBindings.findChildViewById(rootView, id);
    if (titleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new AdapterTransfersCategoryBinding((FrameLayout) rootView, titleTv);
  }
}
