package pin2;

import kotlin.jvm.functions.Function1;

import navigation.ScreenContext;

/**
 * Builds the confirm-PIN component for a screen context and PIN arguments.
 */
public interface StateReducer {
    /**
     * The onResult callback receives the outcome of the PIN flow.
     */
    DefaultConfirmPinComponent reduce(ScreenContext componentContext, PinArgs pinArgs, Function1 onResult);
}
