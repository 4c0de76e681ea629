package app.binding2;

import android.widget.TextView;

/**
 * Holds the subtitle view only.
 */
public final class SubtitleBinding implements a5.a_2 {
    public final TextView subtitleText;

    public SubtitleBinding(TextView subtitleText) {
        this.subtitleText = subtitleText;
    }
}
