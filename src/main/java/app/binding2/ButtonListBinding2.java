/*
 * Bundles a button, container, list and title for view-binding callers, with the button returned
 * as the root view.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ButtonListBinding2 implements ViewBinding {
   public final MaterialButton button;
   public final LinearLayout container;
   public final RecyclerView list;
   public final TextView title;

   /**
    * Arguments run button, container, list, title; the container is not what getRoot returns.
    */
   public ButtonListBinding2(MaterialButton button, LinearLayout container, RecyclerView list, TextView title) {
      this.button = button;
      this.container = container;
      this.list = list;
      this.title = title;
   }

    @Override
    public MaterialButton getRoot() {
        return this.button;
    }
}
