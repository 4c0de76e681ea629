/*
 * Wraps the adapter_card layout, whose root is a MaterialCardView holding an icon and two texts.
 * inflate creates the tree, attaches it if asked, and calls bind. bind looks up the icon, the card
 * number text and the main text in that order. cardView is not looked up: it is the root itself,
 * so cardView and rootView are the same object. A missing child ends bind with a
 * NullPointerException that names its id.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import my.beeline.hub.R;

/**
 * Связывание компонентов в макете {@link R.layout#adapter_card}.
 */
public final class AdapterCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView cardIconImageView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView mainCardTextView;

  /**
   * Both MaterialCardView parameters normally receive the root, since bind passes the same view
   * for rootView and cardView.
   */
  public AdapterCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cardIconImageView, @NonNull TextView cardNumberTextView,
      @NonNull MaterialCardView cardView, @NonNull TextView mainCardTextView) {
    this.rootView = rootView;
    this.cardIconImageView = cardIconImageView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardView = cardView;
    this.mainCardTextView = mainCardTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params but is not attached during inflation. That keeps the
    // returned view the card root, and a true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCardBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id of the first child
    // not found.
    int id;
    missingId: {
      id = R.id.card_icon_image_view;
      ImageView cardIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardIconImageView == null) {
        break missingId;
      }

      id = R.id.card_number_text_view;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      // The cast runs between lookups but does not touch id. If main_card_text_view is missing
      // afterwards, the message still names that id and not the root.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.main_card_text_view;
      TextView mainCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainCardTextView == null) {
        break missingId;
      }

      return new AdapterCardBinding((MaterialCardView) rootView, cardIconImageView, cardNumberTextView,
          cardView, mainCardTextView);
    }
    // The numeric id is turned into its resource name to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
