/*
 * Wraps the inflated agreement layout so its fragment holds the four views without repeated
 * lookups. inflate builds the view tree detached and defers to bind. bind checks each required
 * view in a fixed order and either returns a binding or throws, naming the first id it could not
 * find.
 */
package my.beeline.hub.core_identification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import my.beeline.hub.core_identification.R;

/**
 * Binds fragment_agreement_v2 (the view binding Android generates for that layout): the agreement
 * page, its progress bar and the agree and cancel buttons under a LinearLayout root.
 */
public final class FragmentAgreementV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton btnAgree;

  public final MaterialButton btnCancel;

  public final ProgressBar progressBar;

  public final WebView webView;

  private FragmentAgreementV2Binding(LinearLayout rootView, MaterialButton btnAgree,
      MaterialButton btnCancel, ProgressBar progressBar, WebView webView) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAgreementV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, when asked, is done by hand after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_agreement_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAgreementV2Binding bind(View rootView) {
    int id;
    // The labelled block sends every missing view to the same error path, with id still holding
    // the one that failed. For example, if btnCancel is absent, the break runs with id equal to
    // R.id.btnCancel, after btnAgree was found.
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }
      // Reached only when all four lookups found their views. The root itself must be a
      // LinearLayout, or this cast throws.
      return new FragmentAgreementV2Binding((LinearLayout) rootView, btnAgree, btnCancel,
          progressBar, webView);
    }
    // getResourceName gives the full package:type/name form of the id, so the message points at
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
