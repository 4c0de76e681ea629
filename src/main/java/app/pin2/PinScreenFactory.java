package app.pin2;

import app.di.modules.ViewEventHandler;

import com.arkivanov.decompose.ComponentContext;

/**
 * Builds the old-PIN component from a component context and a view event handler.
 */
public interface PinScreenFactory {

    OldPinComponent create(ComponentContext componentContext, ViewEventHandler viewEventHandler);
}
