/*
 * Keeps an image, a text view and two RelativeLayouts; getRoot returns the image.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * Arguments arrive in the order image, layout, secondLayout, text, which differs from the field
   * order, so callers must follow this signature and not the declarations.
   */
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
}
