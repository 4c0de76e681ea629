package app.pin;

import app.callbacks2.CallbackRouter;

import k6.b_2;

/**
 * Builds a NewPinComponent bound to the given context and callback router.
 */
public interface ViewModelFactory {
    NewPinComponent create(b_2 componentContext, CallbackRouter callbackRouter);
}
