package pin3;

import com.arkivanov.decompose.ComponentContext;
import app.dispatch.SwitchedLambda;

/**
 * Creates the PIN creation component; onPinCreated is handed to it for when a PIN is made.
 */
public interface PinCreateViewModelFactory {
    DefaultCreatePinComponent create(ComponentContext componentContext, SwitchedLambda onPinCreated);
}
