/*
 * Binds the icon row that a merge layout placed inside some host view. There is no inflate, so the
 * caller inflates cl_unlim_or_lte into its own view and passes that view to bind. bind checks
 * icons_stack and then counter, and the id variable holds the one being checked, so the thrown
 * message names the first one missing.
 */
package my.beeline.hub.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

/**
 * Views of the cl_unlim_or_lte merge layout (the icon row of UnlimView): the icon list and the "+ N"
 * counter, looked up under the view the layout was merged into.
 */
public final class ClUnlimOrLteBinding implements ViewBinding {
  /**
   * This is the host view the merge layout was added to, not a view of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView iconsStack;

  @NonNull
  public final TextView counter;

  private ClUnlimOrLteBinding(@NonNull View rootView, @NonNull RecyclerView iconsStack,
      @NonNull TextView counter) {
    this.rootView = rootView;
    this.iconsStack = iconsStack;
    this.counter = counter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClUnlimOrLteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icons_stack;
      RecyclerView iconsStack = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (iconsStack == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      return new ClUnlimOrLteBinding(rootView, iconsStack, counter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
