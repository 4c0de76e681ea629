/*
 * Binds a form layout to its views: bind looks up seven child views by ID in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names it. If all are
 * found, it builds a binding holding the two buttons, the description text and the divider view.
 * The root is stored after construction, so getRoot returns the ConstraintLayout only for
 * instances made by bind.
 */
package app.databinding;

import my.beeline.hub.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentFormBinding implements ViewBinding {
  @NonNull
  public final MaterialButton confirmButton;
  
  @NonNull
  public final TextView descriptionText;
  
  @NonNull
  public final MaterialButton cancelButton;
  
  @NonNull
  public final View dividerView;

  /**
   * Not final and not a constructor argument, so it stays null for a binding created through the
   * public constructor; only bind fills it in.
   */
  private ConstraintLayout root;
  
  public ContentFormBinding(@NonNull MaterialButton confirmButton,
      @NonNull TextView descriptionText,
      @NonNull MaterialButton cancelButton,
      @NonNull View dividerView) {
        this.confirmButton = confirmButton;
        this.descriptionText = descriptionText;
        this.cancelButton = cancelButton;
        this.dividerView = dividerView;
  }
  
  @NonNull
  public static ContentFormBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, assigned before each lookup so that after a break it names
    // exactly the view that was missing. For example, if the description text is absent, id is
    // still R.id.descriptionText when the block is left.
    int id;
    missingId:
    {
      id = R.id.confirmButton;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }
  
      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionText);
      if (descriptionText == null) {
        break missingId;
      }
  
      id = R.id.layout_info;
      TextView layoutInfo = (TextView) ViewBindings.findChildViewById(rootView, R.id.layout_info);
      if (layoutInfo == null) {
        break missingId;
      }
  
      id = R.id.leftButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.leftButton);
      if (cancelButton == null) {
        break missingId;
      }
  
      id = R.id.manage;
      View dividerView = ViewBindings.findChildViewById(rootView, R.id.manage);
      if (dividerView == null) {
        break missingId;
      }
  
      id = R.id.rightButton;
      FrameLayout rightButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.rightButton);
      if (rightButton == null) {
        break missingId;
      }
  
      id = R.id.scrollMiddle;
      NestedScrollView scrollMiddle = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollMiddle);
      if (scrollMiddle == null) {
        break missingId;
      }
  
      // Throws ClassCastException if the root is not a ConstraintLayout; this is reached only
      // after all seven views were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      ContentFormBinding binding = new ContentFormBinding(confirmButton, descriptionText, cancelButton, dividerView);
      binding.root = rootLayout;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
