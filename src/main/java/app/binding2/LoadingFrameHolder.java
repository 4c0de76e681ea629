/*
 * Holds a top frame, a bottom frame and a label, all supplied by the caller; the top frame is the
 * layout root that getRoot returns.
 */
package app.binding2;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LoadingFrameHolder implements ViewBinding {
  public final FrameLayout topFrame;

  public final FrameLayout bottomFrame;

  public final TextView label;

  public LoadingFrameHolder(FrameLayout topFrame, FrameLayout bottomFrame,
      TextView label) {
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.label = label;
  }

  @Override
  public FrameLayout getRoot() {
    return this.topFrame;
  }
}
