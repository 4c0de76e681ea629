package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Holds the title and subtitle views of one layout.
 */
public final class TitleSubtitleHolder implements ViewBinding {
  private final View rootView;
  public final TextView titleView;
  public final TextView subtitleView;

  /** The root is kept for getRoot(), as view binding generates it. */
  public TitleSubtitleHolder(View rootView, TextView titleView, TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return this.rootView;
  }

  /**
   * The bundle text row (item_bundle_text). The fields follow the generated binding's order
   * (tv_description, tv_title), so titleView is the description text and subtitleView the title.
   */
  public static TitleSubtitleHolder bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      return new TitleSubtitleHolder(rootView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
