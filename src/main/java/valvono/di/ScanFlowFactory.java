/*
 * A factory that builds a description component for a given component context, always passing the
 * parameters it was created with.
 */
package valvono.di;

import app.b2b.description.B2BServiceDescriptionViewModel;

import com.arkivanov.decompose.ComponentContext;

public final class ScanFlowFactory implements B2BServiceDescriptionView.Factory {
    public final B2BServiceDescriptionViewModel.ViewModelParams params;

    public ScanFlowFactory(B2BServiceDescriptionViewModel.ViewModelParams params) {
        this.params = params;
    }

    @Override
    public final DefaultB2BServiceDescriptionComponent create(ComponentContext componentContext) {
        // Each call makes a new component, but all of them share the same params object.
        return new DefaultB2BServiceDescriptionComponent(componentContext, this.params);
    }
}
