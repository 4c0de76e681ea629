package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import my.beeline.hub.R;

/**
 * View holder for a card with two layouts, a text and an image.
 */
public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout secondLayout;

  public CardLayoutBinding(ImageView image, RelativeLayout layout, RelativeLayout secondLayout,
      TextView text) {
    this.layout = layout;
    this.text = text;
    this.image = image;
    this.secondLayout = secondLayout;
  }

  @Override
  public ImageView getRoot() {
    return this.image;
  }

  /** The search-result card (item_service_search_card): image and name inside secondLayout. */
  public static CardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_search_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardLayoutBinding bind(View rootView) {
    int id = R.id.image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image != null) {
      id = R.id.secondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout != null) {
        id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
          return new CardLayoutBinding(image, (RelativeLayout) rootView, secondLayout, text);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
