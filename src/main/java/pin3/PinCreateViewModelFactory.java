package pin3;

import app.dispatch.SwitchedLambda;

/**
 * Creates the PIN creation component; onPinCreated is handed to it for when a PIN is made.
 */
public interface PinCreateViewModelFactory {
    DefaultCreatePinComponent create(k6.b_2 componentContext, SwitchedLambda onPinCreated);
}
