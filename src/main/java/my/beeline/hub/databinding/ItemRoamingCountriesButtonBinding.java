/*
 * Wraps the item_roaming_countries_button layout so callers get its text view and card without
 * repeated lookups. Both inflate methods build the tree and pass it to bind, which checks the one
 * child and throws with the resource name when it is missing.
 */
package my.beeline.hub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.hub.R;

public final class ItemRoamingCountriesButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CardView countriesButton;

  public ItemRoamingCountriesButtonBinding(@NonNull CardView rootView,
      @NonNull TextView buttonText, @NonNull CardView countriesButton) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.countriesButton = countriesButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingCountriesButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingCountriesButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach false sizes the root with the parent's layout
    // params; attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_roaming_countries_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingCountriesButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The button is the root card itself, so countriesButton and rootView are the same object.
      CardView countriesButton = (CardView) rootView;

      return new ItemRoamingCountriesButtonBinding((CardView) rootView, buttonText,
          countriesButton);
    }
    // getResourceName yields the full package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
