/*
 * Keeps two caller-supplied text views, a subtitle and a title, and treats the subtitle view as
 * the root.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    public TextPairBinding(@NonNull TextView subtitleView, @NonNull TextView titleView) {
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @Override
    public TextView getRoot() {
        return this.subtitleView;
    }
}
