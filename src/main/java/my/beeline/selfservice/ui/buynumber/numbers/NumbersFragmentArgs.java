/*
 * Holds the numbers screen's navigation arguments, which are a single boolean, resetHash, kept
 * boxed in a map. Instances are read from a Bundle or SavedStateHandle, built with the nested
 * Builder, or written back with toBundle and toSavedStateHandle. Reading and writing both fall
 * back to true when the key is absent, so a value written out and read back always has an entry.
 */
package my.beeline.selfservice.ui.buynumber.numbers;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class NumbersFragmentArgs {
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * The private constructor copies the map, so later setter calls on this Builder do not
         * change instances already built.
         */
        public NumbersFragmentArgs build() {
            return new NumbersFragmentArgs(this.arguments, 0);
        }

        /**
         * A fresh Builder starts with an empty map, so calling this before setResetHash unboxes
         * null and throws NullPointerException.
         */
        public boolean getResetHash() {
            return ((Boolean) this.arguments.get("resetHash")).booleanValue();
        }

        public Builder setResetHash(boolean resetHash) {
            this.arguments.put("resetHash", Boolean.valueOf(resetHash));
            return this;
        }

        /**
         * Starts from a copy of the given instance's entries, so edits here leave that instance
         * unchanged.
         */
        public Builder(NumbersFragmentArgs numbersFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(numbersFragmentArgs.arguments);
        }
    }

    public static NumbersFragmentArgs fromBundle(Bundle bundle) {
        NumbersFragmentArgs numbersFragmentArgs = new NumbersFragmentArgs();
        // Set before any value is read, so the bundle unpacks its contents with this class's
        // loader.
        bundle.setClassLoader(NumbersFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("resetHash")) {
            numbersFragmentArgs.arguments.put("resetHash", Boolean.valueOf(bundle.getBoolean("resetHash")));
        } else {
            numbersFragmentArgs.arguments.put("resetHash", Boolean.TRUE);
        }
        return numbersFragmentArgs;
    }

    public static NumbersFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NumbersFragmentArgs numbersFragmentArgs = new NumbersFragmentArgs();
        if (savedStateHandle.contains("resetHash")) {
            Boolean bool = (Boolean) savedStateHandle.get("resetHash");
            // Throws NullPointerException if the key is present but maps to null, so no null is
            // stored for getResetHash to unbox later.
            bool.getClass();
            numbersFragmentArgs.arguments.put("resetHash", bool);
        } else {
            numbersFragmentArgs.arguments.put("resetHash", Boolean.TRUE);
        }
        return numbersFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NumbersFragmentArgs numbersFragmentArgs = (NumbersFragmentArgs) obj;
        // Equal when both or neither contain resetHash and the two flags agree.
        return this.arguments.containsKey("resetHash") == numbersFragmentArgs.arguments.containsKey("resetHash") && getResetHash() == numbersFragmentArgs.getResetHash();
    }

    public boolean getResetHash() {
        return ((Boolean) this.arguments.get("resetHash")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Yields 32 when resetHash is true and 31 when false, consistent with equals comparing
        // only that flag.
        return (getResetHash() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("resetHash")) {
            bundle.putBoolean("resetHash", ((Boolean) this.arguments.get("resetHash")).booleanValue());
        } else {
            bundle.putBoolean("resetHash", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("resetHash")) {
            Boolean bool = (Boolean) this.arguments.get("resetHash");
            // Fails fast with NullPointerException on a stored null rather than putting null into
            // the handle.
            bool.getClass();
            savedStateHandle.set("resetHash", bool);
        } else {
            savedStateHandle.set("resetHash", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "NumbersFragmentArgs{resetHash=" + getResetHash() + "}";
    }

    /**
     * Starts empty; fromBundle and fromSavedStateHandle put resetHash in immediately after.
     */
    private NumbersFragmentArgs() {
        this.arguments = new HashMap();
    }

    public NumbersFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    /**
     * Copies the entries, so the caller's map and this instance never share later changes.
     */
    private NumbersFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
