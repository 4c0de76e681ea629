/*
 * Creates a NewPinComponent from a component context and a callback that accepts NewPinOutput
 * values.
 */
package app.pin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.arkivanov.decompose.ComponentContext;

public interface ViewModelFactory {
    NewPinComponent create(ComponentContext componentContext, Function1<NewPinOutput, Unit> callbackRouter);
}
