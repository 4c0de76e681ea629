package app.dorleren.ui;

import consumption.ConsumptionContract;
import com.arkivanov.decompose.ComponentContext;

/**
 * Builds the galravel component for each context and passes along the shared dependencies.
 */
public final class ContentFactory implements ConsumptionContract.ScreenFactory {
    public final DorleRenViewModel.Dependencies dependencies;

    public ContentFactory(DorleRenViewModel.Dependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final DefaultDorleRenComponent create(ComponentContext componentContext) {
        return new DefaultDorleRenComponent(componentContext, this.dependencies);
    }
}
