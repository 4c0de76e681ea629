/*
 * Builds change-PIN root components. It holds three dependencies and, on each create call, passes
 * them to a new DefaultChangePinRootComponent together with the caller's component context and
 * result callback.
 */
package app.pin3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.changepin.ChangePinComponent;
import app.pin.ViewModelFactory;
import app.pin2.PinScreenFactory;
import com.arkivanov.decompose.ComponentContext;
import my.beeline.hub.feature.pin.feature.change.root.DefaultChangePinRootComponent;
import pin2.StateReducer;

public final class DefaultChangePinRootComponentFactory implements ChangePinComponent.ChangePinRootFactory {
    public final PinScreenFactory navigator;
    public final ViewModelFactory pinService;
    public final StateReducer resourceProvider;

    public DefaultChangePinRootComponentFactory(PinScreenFactory pinScreenFactory, ViewModelFactory viewModelFactory, StateReducer stateReducer) {
        this.navigator = pinScreenFactory;
        this.pinService = viewModelFactory;
        this.resourceProvider = stateReducer;
    }

    /**
     * Returns a new component on every call, while the three dependencies are the same instances
     * for every component this factory creates.
     */
    @Override
    public final DefaultChangePinRootComponent create(ComponentContext componentContext, Function1<? super ChangePinComponent.ChangePinResult, Unit> viewActionCallback) {
        return new DefaultChangePinRootComponent(componentContext, this.navigator, this.pinService, this.resourceProvider, viewActionCallback);
    }
}
