/*
 * Wraps the adapter_bundle layout, whose root is a ConstraintLayout holding a header text and a
 * details list. inflate builds the view tree from a LayoutInflater, attaches it to a parent if
 * asked, and passes the root to bind. bind finds both children by id and stores them, with the
 * root, in final fields. When bind returns, every field is non-null; if a child is missing, no
 * holder is created and bind throws a NullPointerException that names the missing id.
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
 * Связывание компонентов в макете {@link R.layout#adapter_bundle}.
 */
public final class AdapterBundleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bundleHeaderTv;

  @NonNull
  public final RecyclerView bundlesDetailsRv;

  public AdapterBundleBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterBundleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but not attached, so the inflater can use it for layout params while
    // still returning the layout's own root. Attaching separately keeps bind working on that root
    // and not on the parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBundleBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so a break out of the labelled block leaves it
    // naming the child that was not found.
    int id;
    missingId: {
      id = R.id.bundleHeaderTv;
      TextView bundleHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleHeaderTv == null) {
        break missingId;
      }

      id = R.id.bundlesDetailsRv;
      RecyclerView bundlesDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesDetailsRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new AdapterBundleBinding((ConstraintLayout) rootView, bundleHeaderTv, bundlesDetailsRv);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error shows the readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
