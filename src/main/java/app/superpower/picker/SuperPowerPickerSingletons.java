package app.superpower.picker;

import androidx.compose.runtime.internal.ComposableLambda;
public final class SuperPowerPickerSingletons {
    public static final ComposableLambda pickerLambda;

    static {
        PickerLambda instance = PickerLambda.instance;
        // The key -2084238937 matches the one traced inside PickerLambda, so every composition
        // shares this one lambda instance.
        pickerLambda = new ComposableLambda(-2084238937, instance, false);
    }
}
