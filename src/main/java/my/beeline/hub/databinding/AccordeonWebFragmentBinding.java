/*
 * Builds a typed holder for the accordeon_web_fragment layout. inflate creates the view tree and
 * hands it to bind, which looks up the single WebView child by id and pairs it with the
 * LinearLayout root. A missing child stops binding with an exception that names the id.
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

public final class AccordeonWebFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webViewAccordeon;

  public AccordeonWebFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewAccordeon) {
    this.rootView = rootView;
    this.webViewAccordeon = webViewAccordeon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordeonWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordeonWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. Attaching is done
    // explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.accordeon_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordeonWebFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.web_view_accordeon;
      WebView webViewAccordeon = ViewBindings.findChildViewById(rootView, id);
      // The labeled block lets every failed lookup jump to one shared error path, with id still
      // holding the id that was not found.
      if (webViewAccordeon == null) {
        break missingId;
      }

      return new AccordeonWebFragmentBinding((LinearLayout) rootView, webViewAccordeon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
