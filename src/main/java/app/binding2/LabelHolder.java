package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a single label view.
 */
public final class LabelHolder implements ViewBinding {
  public final TextView label;

  public LabelHolder(TextView label) {
    this.label = label;
  }
}
