package app.binding2;

import android.widget.TextView;

import a5.a_2;

/**
 * Holds the title and subtitle views of one layout.
 */
public final class TitleSubtitleHolder implements a_2 {
  public final TextView titleView;

  public final TextView subtitleView;

  public TitleSubtitleHolder(TextView titleView, TextView subtitleView) {
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
