/*
 * Holds a HorizontalScrollView root and a RadioGroup supplied by the caller, exposing both as
 * public fields; getRoot returns the scroll view.
 */
package app.databinding;

import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollRadioBinding implements ViewBinding {
    @NonNull
    public final HorizontalScrollView rootView;

    @NonNull
    public final RadioGroup radioGroup;

    public ScrollRadioBinding(@NonNull HorizontalScrollView rootView, @NonNull RadioGroup radioGroup) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
