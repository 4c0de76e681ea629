package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.ViewBinding;

/**
 * Holds the text view; the root argument is not stored.
 */
public final class SingleTextBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    public SingleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.textView = textView;
    }

}
