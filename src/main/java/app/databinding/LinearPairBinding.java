/*
 * Holds two LinearLayout rows and a footer FrameLayout for direct access, and reports topRow as
 * the root view.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class LinearPairBinding implements ViewBinding {
  public final LinearLayout topRow;

  public final LinearLayout bottomRow;

  public final FrameLayout footerContainer;

  public LinearPairBinding(LinearLayout topRow, LinearLayout bottomRow,
      FrameLayout footerContainer) {
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.footerContainer = footerContainer;
  }

  /**
   * Callers going through getRoot get topRow; bottomRow and footerContainer are reached only
   * through their fields.
   */
  @Override
  public LinearLayout getRoot() {
    return this.topRow;
  }
}
