/*
 * Inflates or wraps the v2 more row layout, exposing its card and logo plus the root again as
 * constraintLayout. bind checks card_logo then iv_logo, exits the labeled block on the first
 * absent one, and reports that id in the exception.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Binding for adapter_dortedor_service_v2_more. As in the v2 binding, constraintLayout is the root
 * view itself, and there is no display name view.
 */
public final class AdapterDortedorServiceV2MoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivLogo;

  /**
   * The order is root, card, root-as-layout, logo; both ConstraintLayout slots take the same view
   * when built by bind.
   */
  public AdapterDortedorServiceV2MoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLogo, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.constraintLayout = constraintLayout;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorServiceV2MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorServiceV2MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent gives layout params, and a true attachToParent
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_dortedor_service_v2_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorServiceV2MoreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      // Cast here, between the two lookups: a root that is not a ConstraintLayout fails only if
      // card_logo was found, otherwise the missing card_logo is reported first.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      return new AdapterDortedorServiceV2MoreBinding((ConstraintLayout) rootView, cardLogo,
          constraintLayout, ivLogo);
    }
    // Runs only after a break; id is the resource of the view that was not found, turned into its
    // full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
