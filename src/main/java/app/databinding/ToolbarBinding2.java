/*
 * Binds a toolbar inside an app bar layout, throwing a NullPointerException that names the toolbar
 * ID if no such child exists.
 */
package app.databinding;

import my.beeline.hub.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Set only by bind after construction, so a binding made with the public constructor returns
   * null from getRoot.
   */
  private AppBarLayout root;
  
  public ToolbarBinding2(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
  }
  
  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    // Assigned before the lookup so the error message can name the missing view.
    int id;
    missingId:
    {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
  
      // The root must be an AppBarLayout, checked by this cast.
      AppBarLayout rootLayout = (AppBarLayout) rootView;
      ToolbarBinding2 binding = new ToolbarBinding2(toolbar);
      binding.root = rootLayout;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public AppBarLayout getRoot() {
    return this.root;
  }
}
