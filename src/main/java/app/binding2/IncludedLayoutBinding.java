/*
 * Binds a toolbar found by R.id.toolbar under an app bar root, and fails with a
 * NullPointerException naming the resource when the toolbar is absent.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import my.beeline.hub.R;

public final class IncludedLayoutBinding implements ViewBinding {
   public final Toolbar toolbar;

   public IncludedLayoutBinding(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   public static IncludedLayoutBinding bind(View view) {
      Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(view, R.id.toolbar);
      if(toolbar == null) {
         String resourceName = view.getResources().getResourceName(R.id.toolbar);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The root must be an AppBarLayout; any other type throws ClassCastException here, even
         // though only the toolbar is kept.
         AppBarLayout root = (AppBarLayout)view;
         return new IncludedLayoutBinding(toolbar);
      }
   }

    @Override
    public Toolbar getRoot() {
        return this.toolbar;
    }
}
