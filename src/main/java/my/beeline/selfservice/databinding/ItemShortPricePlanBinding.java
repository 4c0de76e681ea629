/*
 * Holds typed references to the views of the item_short_price_plan layout, whose root is a
 * CardView. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated view straight to bind. bind looks up seven child views
 * by id in a fixed order and stops at the first one absent, so a binding it returns never holds a
 * null field. All fields are final and set once in the constructor, so the binding keeps the views
 * found at bind time.
 */
package my.beeline.selfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.beeline.selfservice.R;

public final class ItemShortPricePlanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final LinearLayout containerForBundlesWithIcon;

  @NonNull
  public final LinearLayout containerForUnlims;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView pricePlanCategoryName;

  @NonNull
  public final TextView pricePlanShortData;

  @NonNull
  public final LinearLayout shortPricePlanCard;

  @NonNull
  public final TextView unit;

  public ItemShortPricePlanBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerForBundlesWithIcon,
      @NonNull LinearLayout containerForUnlims, @NonNull TextView price,
      @NonNull TextView pricePlanCategoryName, @NonNull TextView pricePlanShortData,
      @NonNull LinearLayout shortPricePlanCard, @NonNull TextView unit) {
    this.rootView = rootView;
    this.containerForBundlesWithIcon = containerForBundlesWithIcon;
    this.containerForUnlims = containerForUnlims;
    this.price = price;
    this.pricePlanCategoryName = pricePlanCategoryName;
    this.pricePlanShortData = pricePlanShortData;
    this.shortPricePlanCard = shortPricePlanCard;
    this.unit = unit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShortPricePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not built for any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShortPricePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching
    // through the inflater would return the parent instead of the root. The parent is only used to
    // build layout params here, and addView below does the attaching so bind always gets the root
    // itself.
    View root = inflater.inflate(R.layout.item_short_price_plan, parent, false);
    // attachToParent true needs a non-null parent; with parent null the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShortPricePlanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block id holds the view
    // that was not found. The seven lookups run in the listed order and only the first missing one
    // is reported.
    missingId: {
      id = R.id.containerForBundlesWithIcon;
      LinearLayout containerForBundlesWithIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerForBundlesWithIcon == null) {
        break missingId;
      }

      id = R.id.containerForUnlims;
      LinearLayout containerForUnlims = ViewBindings.findChildViewById(rootView, id);
      if (containerForUnlims == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.pricePlanCategoryName;
      TextView pricePlanCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanCategoryName == null) {
        break missingId;
      }

      id = R.id.pricePlanShortData;
      TextView pricePlanShortData = ViewBindings.findChildViewById(rootView, id);
      if (pricePlanShortData == null) {
        break missingId;
      }

      id = R.id.shortPricePlanCard;
      LinearLayout shortPricePlanCard = ViewBindings.findChildViewById(rootView, id);
      if (shortPricePlanCard == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CardView throws ClassCastException
      // here, after all children were found.
      return new ItemShortPricePlanBinding((CardView) rootView, containerForBundlesWithIcon,
          containerForUnlims, price, pricePlanCategoryName, pricePlanShortData,
          shortPricePlanCard, unit);
    }
    // Turns the numeric id into its full resource name for the message; the exception type is
    // NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
