/*
 * Inflates or wraps the adapter_dortedor_service_category_more layout and exposes the card and
 * logo image of its row. Inflation goes through bind, which checks card_logo and then iv_logo and
 * throws on the first one absent.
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
 * Binding for adapter_dortedor_service_category_more. It is like the category binding but has no
 * name text, so only the card and the logo must be present.
 */
public final class AdapterDortedorServiceCategoryMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLogo;

  @NonNull
  public final ImageView ivLogo;

  public AdapterDortedorServiceCategoryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLogo, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.cardLogo = cardLogo;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDortedorServiceCategoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout size attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDortedorServiceCategoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching happens only in the addView call below; the
    // parent is still passed so it can generate the root's layout params.
    View root = inflater.inflate(R.layout.adapter_dortedor_service_category_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDortedorServiceCategoryMoreBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_logo;
      CardView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the ConstraintLayout cast comes last, so a missing
      // child is reported by name even if the root has the wrong type.
      return new AdapterDortedorServiceCategoryMoreBinding((ConstraintLayout) rootView, cardLogo,
          ivLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
