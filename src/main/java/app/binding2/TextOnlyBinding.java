/*
 * Wraps one TextView that is both its only field and the view getRoot returns.
 */
package app.binding2;

import android.view.View;

import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextOnlyBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final TextView text;

  public TextOnlyBinding(@NonNull TextView text) {
    this.text = text;
  }

  @Override
  public View getRoot() {
    return text;
  }
}
