/*
 * Creates a PIN component for a component context, wired to a handler that receives PinResult
 * outcomes.
 */
package app.pin2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.arkivanov.decompose.ComponentContext;

public interface PinScreenFactory {

    OldPinComponent create(ComponentContext componentContext, Function1<PinResult, Unit> viewEventHandler);
}
