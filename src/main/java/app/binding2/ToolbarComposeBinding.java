/*
 * Holds a root ViewGroup and a content view for two layouts. The first constructor keeps a
 * FrameLayout root with the toolbar as content; the second uses one LinearLayout as both root and
 * rootView, with a TextView as content. getRoot returns rootView in either case.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

public final class ToolbarComposeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View content;

  @NonNull
  public final ViewGroup root;

  private final View rootView;

  public ToolbarComposeBinding(@NonNull FrameLayout rootView, FrameLayout root, ComposeView composeView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.root = root;
    this.content = toolbar;
  }

  public ToolbarComposeBinding(@NonNull LinearLayout root, TextView content) {
    this.rootView = root;
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
