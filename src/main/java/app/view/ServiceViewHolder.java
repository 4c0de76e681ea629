/*
 * View binding that keeps references to two FrameLayouts and an ImageView, with the container
 * layout returned as the root view.
 */
package app.view;

import androidx.viewbinding.ViewBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

public final class ServiceViewHolder implements ViewBinding {
  public final FrameLayout container;
  public final FrameLayout overlay;
  public final ImageView icon;

  /**
   * Stores the three views as given, with no lookup or null checks.
   */
  public ServiceViewHolder(FrameLayout container, FrameLayout overlay, ImageView icon) {
    this.container = container;
    this.overlay = overlay;
    this.icon = icon;
  }

  @Override
  public FrameLayout getRoot() {
    return this.container;
  }
}
