/*
 * Inflates the input_field layout and binds its change-SIM button and text input layout; bind
 * throws a NullPointerException naming the first of the two IDs not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import my.beeline.selfservice.R;

public final class InputFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton buttonChangeSim;

  @NonNull
  public final TextInputLayout inputLayout;
  
  /**
   * The button is null only when a layout without it is bound by hand; the layout of inflate has it.
   */
  public InputFieldBinding(@NonNull ConstraintLayout rootView,
      @Nullable MaterialButton button,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.buttonChangeSim = button;
        this.inputLayout = inputLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // a given parent only supplies layout parameters; attaching is done by hand afterwards. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_change_sim;
      // bind requires the button, so a binding made by bind or inflate never has a null
      // buttonChangeSim.
      MaterialButton buttonChangeSim = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeSim == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new InputFieldBinding((ConstraintLayout) rootView, buttonChangeSim, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
