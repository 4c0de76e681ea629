/*
 * Holds a layout made of one TextView, which is both the label and the root.
 */
package app.binding2;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleLabelHolder implements ViewBinding {
  public final TextView label;

  public TitleLabelHolder(TextView label) {
    this.label = label;
  }

  @Override
  public TextView getRoot() {
    return this.label;
  }
}
