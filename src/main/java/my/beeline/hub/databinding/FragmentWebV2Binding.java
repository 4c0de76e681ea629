/*
 * Binds the fragment_web_v2 layout, a LinearLayout root containing an included toolbar and a
 * WebView. bind finds the toolbar's container view, hands it to LayoutToolbarBinding.bind to get a
 * nested binding, then looks up the WebView. The result exposes the toolbar only through that
 * nested binding.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class FragmentWebV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final WebView webView;

  public FragmentWebV2Binding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_v2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_toolbar;
      // Fetched as a plain View, since its typed children are resolved by
      // LayoutToolbarBinding.bind below.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the web_view lookup is
      // attempted.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWebV2Binding((LinearLayout) rootView, binding_layoutToolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
