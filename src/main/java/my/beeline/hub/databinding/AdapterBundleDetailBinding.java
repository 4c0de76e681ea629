/*
 * Wraps the adapter_bundle_detail layout, whose root is a LinearLayout holding a label text, an
 * amount image and an amount text. inflate builds the tree and optionally attaches it, then bind
 * looks up the three children in a fixed order and wraps them. llBundle is not looked up: it is
 * the root cast a second time, so llBundle and rootView point to the same view. Any missing child
 * stops bind with a NullPointerException that names its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_bundle_detail}.
 */
public final class AdapterBundleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bundleLabelTv;

  @NonNull
  public final ImageView bundlesAmountIv;

  @NonNull
  public final TextView bundlesAmountTv;

  @NonNull
  public final LinearLayout llBundle;

  /**
   * The parameters are not in field order: the image comes first, then the root and llBundle, then
   * the two texts. The two LinearLayouts and the two TextViews sit next to each other, so swapping
   * either pair still compiles but binds the wrong views.
   */
  public AdapterBundleDetailBinding(@NonNull ImageView bundlesAmountIv,
      @NonNull LinearLayout rootView, @NonNull LinearLayout llBundle,
      @NonNull TextView bundleLabelTv, @NonNull TextView bundlesAmountTv) {
    this.rootView = rootView;
    this.bundleLabelTv = bundleLabelTv;
    this.bundlesAmountIv = bundlesAmountIv;
    this.bundlesAmountTv = bundlesAmountTv;
    this.llBundle = llBundle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBundleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBundleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Attaching is a separate step, so bind always gets
    // the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bundle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBundleDetailBinding bind(@NonNull View rootView) {
    // id tracks the latest lookup. If both the label and the image were missing, the break happens
    // at the first failure, so the message names bundle_label_tv.
    int id;
    missingId: {
      id = R.id.bundle_label_tv;
      TextView bundleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (bundleLabelTv == null) {
        break missingId;
      }

      id = R.id.bundles_amount_iv;
      ImageView bundlesAmountIv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesAmountIv == null) {
        break missingId;
      }

      id = R.id.bundles_amount_tv;
      TextView bundlesAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (bundlesAmountTv == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail. It does not change id, so a failure after it
      // still reports the child id set before it.
      LinearLayout llBundle = (LinearLayout) rootView;

      return new AdapterBundleDetailBinding(bundlesAmountIv, (LinearLayout) rootView, llBundle,
          bundleLabelTv, bundlesAmountTv);
    }
    // The stored id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
