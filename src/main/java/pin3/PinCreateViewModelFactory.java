/*
 * Factory contract that builds a PIN creation component from a component context and a callback
 * that takes a PinConfirmation.
 */
package pin3;

import com.arkivanov.decompose.ComponentContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PinCreateViewModelFactory {
    DefaultCreatePinComponent create(ComponentContext componentContext, Function1<PinConfirmation, Unit> onPinCreated);
}
