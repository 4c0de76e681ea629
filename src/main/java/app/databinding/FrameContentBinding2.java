/*
 * Groups two FrameLayouts and an included ToolbarBinding2 as a view binding. getRoot returns
 * contentFrame, the first constructor argument, so that frame is the layout root.
 */
package app.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class FrameContentBinding2
  implements ViewBinding
{
  public final FrameLayout contentFrame;
  public final ToolbarBinding2 includedStatus;
  public final FrameLayout secondFrame;
  
  public FrameContentBinding2(FrameLayout contentFrame, FrameLayout secondFrame, ToolbarBinding2 includedStatus)
  {
    this.contentFrame = contentFrame;
    this.secondFrame = secondFrame;
    this.includedStatus = includedStatus;
  }

  @Override
  public FrameLayout getRoot() {
    return this.contentFrame;
  }
}
