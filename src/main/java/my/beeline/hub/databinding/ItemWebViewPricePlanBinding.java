/*
 * View binding for item_web_view_price_plan, whose root element is itself a WebView. rootView and
 * contentWebView are therefore the same object, and bind does no child search. inflate creates the
 * view detached, attaches it if asked, then binds it.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import my.beeline.hub.R;

public final class ItemWebViewPricePlanBinding implements ViewBinding {
  @NonNull
  public final WebView rootView;

  @NonNull
  public final WebView contentWebView;

  public ItemWebViewPricePlanBinding(@NonNull WebView rootView,
      @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebViewPricePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebViewPricePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after a detached inflate keeps the returned root the WebView. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_web_view_price_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebViewPricePlanBinding bind(@NonNull View rootView) {
    // A null view is rejected here with the message rootView, before either cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    WebView contentWebView = (WebView) rootView;

    return new ItemWebViewPricePlanBinding((WebView) rootView, contentWebView);
  }
}
