package navigation.destinations;

import app.callbacks.FragmentActionCallback;

import app.callbacks.ViewActionCallback;

import app.pin.check.DefaultCheckPinComponent;

import com.arkivanov.decompose.ComponentContext;

/**
 * Builds the root PIN check component; the third callback is a ViewActionCallback, although it is
 * named intentActionCallback.
 */
public interface RootComponentFactory {
    DefaultCheckPinComponent createRootComponent(
            ComponentContext componentContext,
            FragmentActionCallback fragmentActionCallback,
            ViewActionCallback intentActionCallback
    );
}
