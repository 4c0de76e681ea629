/*
 * Implements CreatePinRoot.Factory, so callers get a create-PIN root component by passing only a
 * ComponentContext and a destination callback. All three stored fields are final and set once, so
 * every component built by one factory receives the same three objects.
 */
package my.beeline.hub.feature.pin.feature.create.root;

import com.arkivanov.decompose.ComponentContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pin.create.CreatePinRoot;
import pin3.PinCreateViewModelFactory;
import pin2.StateReducer;

/**
 * Holds the three dependencies and hands them to each new root component along with its per-call
 * context and destination callback.
 */
public final class CreatePinRootComponentFactory implements CreatePinRoot.Factory {
    /**
     * Holds the constructor's first argument, a CreatePinRootViewModel.Dependencies.
     */
    public final CreatePinRootViewModel.Dependencies parentComponentFactory;
    public final PinCreateViewModelFactory dependencies;
    public final StateReducer dependencyProvider;

    public CreatePinRootComponentFactory(CreatePinRootViewModel.Dependencies dependencies, PinCreateViewModelFactory pinCreateViewModelFactory, StateReducer stateReducer) {
        this.parentComponentFactory = dependencies;
        this.dependencies = pinCreateViewModelFactory;
        this.dependencyProvider = stateReducer;
    }

    @Override
    public final DefaultCreatePinRootComponent create(ComponentContext componentContext, Function1<? super CreatePinRoot.Destination, Unit> callbackDispatcher) {
        PinCreateViewModelFactory pinCreateViewModelFactory = this.dependencies;
        StateReducer stateReducer = this.dependencyProvider;
        CreatePinRootViewModel.Dependencies dependencies = this.parentComponentFactory;
        // The component constructor takes its arguments in a different order from the fields:
        // context, Dependencies, view-model factory, reducer, then the callback.
        return new DefaultCreatePinRootComponent(componentContext, dependencies, pinCreateViewModelFactory, stateReducer, callbackDispatcher);
    }
}
