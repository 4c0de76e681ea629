/*
 * Gives typed access to the document-scanner screen: a camera container, a progress overlay and a
 * nested toolbar binding. It uses the same inflate-then-bind flow as the delivery-types binding,
 * and throws NullPointerException naming the first required id that is not found under the root.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentDocScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameraLayout;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  public FragmentDocScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameraLayout, @NonNull FrameLayout progressBar,
      @NonNull ToolbarSimpleBinding toolbar) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. addView below does that, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocScannerBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order (camera, progress, toolbar), so only the first missing id is
    // reported.
    int id;
    missingId: {
      id = R.id.cameraLayout;
      FrameLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is turned into its own binding before construction.
      ToolbarSimpleBinding binding_toolbar = ToolbarSimpleBinding.bind(toolbar);

      // The cast assumes fragment_doc_scanner has a FrameLayout as its root.
      return new FragmentDocScannerBinding((FrameLayout) rootView, cameraLayout, progressBar,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
