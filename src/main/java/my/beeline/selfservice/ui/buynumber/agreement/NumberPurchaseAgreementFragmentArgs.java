/*
 * Holds one string argument under the key "type" in a backing map and converts it to and from a
 * Bundle or a SavedStateHandle. Both readers require the key and throw IllegalArgumentException
 * when it is absent; both writers copy the key only when the map holds it. The Builder starts from
 * an existing instance or from a type value, can replace the type, and creates a new instance
 * through the private map-copying constructor. Equality and hashing depend only on the type entry.
 */
package my.beeline.selfservice.ui.buynumber.agreement;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class NumberPurchaseAgreementFragmentArgs {
    private final HashMap arguments;

    private NumberPurchaseAgreementFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so later changes to the Builder's map do not reach an instance it
     * already built.
     */
    private NumberPurchaseAgreementFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    public String getType() {
        return (String) this.arguments.get("type");
    }

    /**
     * Returns the instance's own map rather than a copy, so the Builder copies it before changing
     * anything.
     */
    public static HashMap getArguments(NumberPurchaseAgreementFragmentArgs args) {
        return args.arguments;
    }

    public static NumberPurchaseAgreementFragmentArgs fromBundle(Bundle bundle) {
        String str;
        NumberPurchaseAgreementFragmentArgs args = new NumberPurchaseAgreementFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(NumberPurchaseAgreementFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            // The key may be present with a null value, and that null is stored as is.
            str = bundle.getString("type");
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("type", str);
        return args;
    }

    public static NumberPurchaseAgreementFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String str;
        NumberPurchaseAgreementFragmentArgs args = new NumberPurchaseAgreementFragmentArgs();
        if (savedStateHandle.contains("type")) {
            str = (String) savedStateHandle.get("type");
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        args.arguments.put("type", str);
        return args;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("type")) {
            bundle.putString("type", (String) this.arguments.get("type"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("type")) {
            savedStateHandle.set("type", (String) this.arguments.get("type"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        NumberPurchaseAgreementFragmentArgs args = (NumberPurchaseAgreementFragmentArgs) object;
        // Key presence is compared first, so a missing key and a key holding null are not treated
        // as equal.
        if (this.arguments.containsKey("type") != args.arguments.containsKey("type")) {
            return false;
        }
        if (getType() == null ? args.getType() == null : getType().equals(args.getType())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 31, so a null type gives a hash of 31 and any other type gives 31 plus its
        // string hash.
        return 31 + (getType() != null ? getType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NumberPurchaseAgreementFragmentArgs{type=" + getType() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(NumberPurchaseAgreementFragmentArgs args) {
            this.arguments = new HashMap();
            // Copies the source map, so setType changes only this builder and leaves the source
            // instance unchanged.
            this.arguments.putAll(NumberPurchaseAgreementFragmentArgs.getArguments(args));
        }

        public Builder(String str) {
            this.arguments = new HashMap();
            this.arguments.put("type", str);
        }

        public NumberPurchaseAgreementFragmentArgs build() {
            return new NumberPurchaseAgreementFragmentArgs(this.arguments);
        }

        public String getType() {
            return (String) this.arguments.get("type");
        }

        /**
         * Returns the same builder, so calls can be chained before build().
         */
        public Builder setType(String str) {
            this.arguments.put("type", str);
            return this;
        }
    }
}
