package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the title and subtitle views of one layout.
 */
public final class TitleSubtitleHolder implements ViewBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public TitleSubtitleHolder(TextView titleView, TextView subtitleView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
