/*
 * Builds the navigation action from the catalog to the price plan details screen, carrying an
 * optional int pricePlanId. The factory returns a fresh GotoVelveRiaDetailsFragment,
 * setPricePlanId stores the value in its argument map, and getArguments turns that map into the
 * Bundle the navigator passes on.
 */
package my.beeline.selfservice.ui.buynumber.priceplan;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import my.beeline.selfservice.R;

import androidx.navigation.NavDirections;

public class CatalogFragmentDirections {
  private CatalogFragmentDirections() {
  }

  @NonNull
  public static GotoVelveRiaDetailsFragment gotoVelveRiaDetailsFragment() {
    return new GotoVelveRiaDetailsFragment();
  }

  public static class GotoVelveRiaDetailsFragment implements NavDirections {
    /**
     * Holds pricePlanId as a boxed Integer once it is set; the map stays empty until
     * setPricePlanId is called.
     */
    private final HashMap arguments = new HashMap();

    private GotoVelveRiaDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public GotoVelveRiaDetailsFragment setPricePlanId(  int pricePlanId) {
        this.arguments.put("pricePlanId", pricePlanId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("pricePlanId")) {
        int pricePlanId = (Integer) arguments.get("pricePlanId");
        __result.putInt("pricePlanId", pricePlanId);
      } else {
          // An unset id is sent as -1, so the destination always receives the key.
          __result.putInt("pricePlanId", -1);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.gotoVelveRiaDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    public int getPricePlanId() {
      // Requires setPricePlanId to have been called first, because unboxing a missing value throws
      // NullPointerException.
      return (int) arguments.get("pricePlanId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GotoVelveRiaDetailsFragment that = (GotoVelveRiaDetailsFragment) object;
      if (arguments.containsKey("pricePlanId") != that.arguments.containsKey("pricePlanId")) {
        return false;
      }
      if (getPricePlanId() != that.getPricePlanId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the id and then the action id; for example, id 5 gives 31 * (31 + 5) + actionId,
      // which is 1116 + actionId.
      result = 31 * result + getPricePlanId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "GotoVelveRiaDetailsFragment(actionId=" + getActionId() + "){"
          + "pricePlanId=" + getPricePlanId()
          + "}";
    }
  }
}
