/*
 * Wraps the PickerLambda singleton once, at class initialisation, in a ComposableLambdaImpl keyed
 * -2084238937.
 */
package app.superpower.picker;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
public final class SuperPowerPickerSingletons {
    public static final ComposableLambdaImpl pickerLambda;

    static {
        PickerLambda instance = PickerLambda.instance;
        pickerLambda = new ComposableLambdaImpl(-2084238937, false, instance);
    }
}
