package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

/**
 * Holds the hint view only.
 */
public final class HintTextBinding implements ViewBinding {
   public final TextView hintText;

   public HintTextBinding(TextView hintText) {
      this.hintText = hintText;
   }

    @Override
    public TextView getRoot() {
        return this.hintText;
    }

    /**
     * The layout is this one view, so the root itself is the bound view.
     */
    public static HintTextBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HintTextBinding((TextView) rootView);
    }
}
