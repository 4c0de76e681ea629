/*
 * Base for data bindings whose layout has an AppCompatButton and a LinearLayout container, both
 * public final and set once in the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {
   public final AppCompatButton button;
   public final LinearLayout container;

   public AbstractButtonBinding(DataBindingComponent component, View root, AppCompatButton button, LinearLayout container) {
      // Reserves no local observable slots for subclasses.
      super((Object)component, root, 0);
      this.button = button;
      this.container = container;
   }
}
