package app.binding2;

import android.widget.FrameLayout;

import a5.a_2;

/**
 * Holds a top and a bottom frame.
 */
public final class FramePairHolder implements a_2 {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public FramePairHolder(FrameLayout topFrame, FrameLayout bottomFrame) {
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
  }
}
