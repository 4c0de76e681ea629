/*
 * Holds the single string argument "action" for the order content screen and converts it between a
 * Bundle, a SavedStateHandle and this object. fromBundle and fromSavedStateHandle copy the key
 * into the arguments map and throw when it is absent, while toBundle and toSavedStateHandle write
 * it back only if it is present. Builder works on its own map, and build copies that map into the
 * new instance, so later Builder edits never reach an instance already built. equals and hashCode
 * depend only on whether action is present and on its value.
 */
package my.beeline.selfservice.ui.buynumber.ordercontent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class OrderContentV2FragmentArgs {
    /**
     * Keyed by argument name; the only key used is "action", stored as a String that may be null.
     */
    private final HashMap arguments = new HashMap();

    private OrderContentV2FragmentArgs() {
    }

    /**
     * Copies the given map, so later changes to the Builder's map do not reach this instance.
     */
    private OrderContentV2FragmentArgs(HashMap arguments) {
        this.arguments.putAll(arguments);
    }

    @NonNull
    public static OrderContentV2FragmentArgs fromBundle(@NonNull Bundle bundle) {
        OrderContentV2FragmentArgs __result = new OrderContentV2FragmentArgs();
        // Sets this class's loader on the bundle before any value is read, so parcelled contents
        // are unpacked with the app's class loader.
        bundle.setClassLoader(OrderContentV2FragmentArgs.class.getClassLoader());
        // Only a missing key throws; a key present with a null value is accepted and stored as
        // null.
        if (bundle.containsKey("action")) {
            String action;
            action = bundle.getString("action");
            __result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static OrderContentV2FragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        OrderContentV2FragmentArgs __result = new OrderContentV2FragmentArgs();
        // As in fromBundle, the presence of the key is checked, not its value, so a stored null
        // passes.
        if (savedStateHandle.contains("action")) {
            String action;
            action = savedStateHandle.get("action");
            __result.arguments.put("action", action);
        } else {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getAction() {
        return (String) arguments.get("action");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A missing key yields an empty Bundle rather than one holding a null action.
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            __result.putString("action", action);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("action")) {
            String action = (String) arguments.get("action");
            __result.set("action", action);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OrderContentV2FragmentArgs that = (OrderContentV2FragmentArgs) object;
        // Presence is compared first, so an instance without the key never equals one holding a
        // null action.
        if (arguments.containsKey("action") != that.arguments.containsKey("action")) {
            return false;
        }
        // Null-safe comparison: two null actions are equal, but a null and a non-null action are
        // not.
        if (getAction() != null ? !getAction().equals(that.getAction()) : that.getAction() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Computes 31 * 1 plus the action's hash, using 0 for null; for example, a null action
        // hashes to 31.
        result = 31 * result + (getAction() != null ? getAction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OrderContentV2FragmentArgs{"
                + "action=" + getAction()
                + "}";
    }

    /**
     * A mutable builder over its own map; build copies that map each time, so one Builder can
     * produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, so the action can be changed and
         * a new instance built.
         */
        public Builder(@NonNull OrderContentV2FragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String action) {
            this.arguments.put("action", action);
        }

        @NonNull
        public OrderContentV2FragmentArgs build() {
            OrderContentV2FragmentArgs result = new OrderContentV2FragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setAction(String action) {
            this.arguments.put("action", action);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getAction() {
            return (String) arguments.get("action");
        }
    }
}
