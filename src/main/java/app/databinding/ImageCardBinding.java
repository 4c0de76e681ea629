/*
 * Keeps direct references to a card's cover image, two FrameLayouts and a close icon, so callers
 * reach them without looking views up.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ImageCardBinding implements ViewBinding {
  public final ImageView coverImage;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  public final ImageView closeIcon;

  public ImageCardBinding(ImageView coverImage, FrameLayout leftContainer,
      FrameLayout rightContainer, ImageView closeIcon) {
    this.coverImage = coverImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.closeIcon = closeIcon;
  }

  /**
   * The root handed to callers is coverImage itself, not either container.
   */
  @Override
  public ImageView getRoot() {
    return this.coverImage;
  }
}
