package app.binding2;

import android.widget.TextView;

import a5.a_2;

/**
 * Holds a single label view.
 */
public final class TitleLabelHolder implements a_2 {
  public final TextView label;

  public TitleLabelHolder(TextView label) {
    this.label = label;
  }
}
