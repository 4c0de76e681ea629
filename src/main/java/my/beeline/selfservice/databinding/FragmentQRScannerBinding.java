/*
 * Gives typed access to the QR scanner screen's close button, torch button, loader overlay and
 * scanner container. The fragment_q_r_scanner layout is inflated, and bind resolves the four
 * children by id, failing fast with a NullPointerException that names the first absent one.
 * getRoot returns the FrameLayout root that hosts them.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class FragmentQRScannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final FrameLayout scannerLayout;

  @NonNull
  public final ImageView torchButton;

  public FragmentQRScannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButton,
      @NonNull FrameLayout loader, @NonNull FrameLayout scannerLayout,
      @NonNull ImageView torchButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loader = loader;
    this.scannerLayout = scannerLayout;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQRScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_q_r_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRScannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order closeButton, loader, scannerLayout, torchButton; the first null
    // jumps past the return with id still holding that view's id.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.scannerLayout;
      FrameLayout scannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scannerLayout == null) {
        break missingId;
      }

      id = R.id.torchButton;
      ImageView torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast also requires the root to be a
      // FrameLayout.
      return new FragmentQRScannerBinding((FrameLayout) rootView, closeButton, loader,
          scannerLayout, torchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
