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
  
  public ToolbarBinding2(@NonNull Toolbar toolbar) {
        this.toolbar = toolbar;
  }
  
  @NonNull
  public static ToolbarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
  
      // The root must be an AppBarLayout, checked only by this cast; the variable is otherwise
      // unused.
      AppBarLayout rootLayout = (AppBarLayout) rootView;
      return new ToolbarBinding2(toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public Toolbar getRoot() {
    return this.toolbar;
  }
}
