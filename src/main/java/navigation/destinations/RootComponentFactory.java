package navigation.destinations;

import kotlin.jvm.functions.Function1;

import app.pin.check.DefaultCheckPinComponent;

import com.arkivanov.decompose.ComponentContext;

/**
 * Builds the root PIN check component; the third callback is the PIN event output, although it is
 * named intentActionCallback.
 */
public interface RootComponentFactory {
    DefaultCheckPinComponent createRootComponent(
            ComponentContext componentContext,
            Function1<Object, Object> fragmentActionCallback,
            Function1<Object, Object> intentActionCallback
    );
}
