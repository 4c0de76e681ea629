package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds a single label view.
 */
public final class LabelHolder implements ViewBinding {
  private final View rootView;

  public final TextView label;

  /** The root is kept for getRoot(), as view binding generates it. */
  public LabelHolder(View rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }

  /** The unlimited-bundle row (item_bundle_unlim): the label is its description text. */
  public static LabelHolder bind(View rootView) {
    int id = R.id.tv_description;
    TextView label = ViewBindings.findChildViewById(rootView, id);
    if (label == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LabelHolder(rootView, label);
  }
}
