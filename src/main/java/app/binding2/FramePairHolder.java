/*
 * Holds two frame layouts supplied by the caller; the top frame is the layout root that getRoot
 * returns.
 */
package app.binding2;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FramePairHolder implements ViewBinding {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public FramePairHolder(FrameLayout topFrame, FrameLayout bottomFrame) {
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return this.topFrame;
  }
}
