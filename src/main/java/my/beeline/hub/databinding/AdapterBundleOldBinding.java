/*
 * Wraps the adapter_bundle_old layout: a ConstraintLayout root holding a header text and a details
 * RecyclerView. inflate produces the tree, attaches it to the parent only on request, and passes
 * the root to bind. bind finds both children by their snake_case ids and stores them, with the
 * root, in final fields. If either child is missing, bind does not build the holder and throws a
 * NullPointerException that names that id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_bundle_old}.
 */
public final class AdapterBundleOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bundleHeaderTv;

  @NonNull
  public final RecyclerView bundlesDetailsRv;

  public AdapterBundleOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bundleHeaderTv, @NonNull RecyclerView bundlesDetailsRv) {
    this.rootView = rootView;
    this.bundleHeaderTv = bundleHeaderTv;
    this.bundlesDetailsRv = bundlesDetailsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBundleOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBundleOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand afterwards, so bind sees
    // the inflated root itself, and attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bundle_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBundleOldBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here. The code after the labelled block can then report
    // which child stopped the binding.
    int id;
    missingId: {
      id = R.id.bundle_header_tv;
      TextView bundleHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleHeaderTv == null) {
        break missingId;
      }

      id = R.id.bundles_details_rv;
      RecyclerView bundlesDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesDetailsRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so any other root type ends in
      // ClassCastException instead of the missing-view error.
      return new AdapterBundleOldBinding((ConstraintLayout) rootView, bundleHeaderTv, bundlesDetailsRv);
    }
    // getResourceName gives the full name of the failed id, which goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
