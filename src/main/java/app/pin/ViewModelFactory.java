package app.pin;

import app.callbacks2.CallbackRouter;

import com.arkivanov.decompose.ComponentContext;

/**
 * Builds a NewPinComponent bound to the given context and callback router.
 */
public interface ViewModelFactory {
    NewPinComponent create(ComponentContext componentContext, CallbackRouter callbackRouter);
}
