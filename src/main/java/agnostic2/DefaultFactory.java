/*
 * Implements VisualStateSource. Each call returns a new AgnosticScreen or AgnosticStubFactory, and
 * no state is kept between calls.
 */
package agnostic2;

import agnostic.AgnosticScreen;

import feature.agnostic.stub.AgnosticStubFactory;

import ui.state.VisualStateSource;

public final class DefaultFactory implements VisualStateSource {
    @Override
    public final AgnosticScreen screenState() {
        return new AgnosticScreen();
    }

    @Override
    public final AgnosticStubFactory animationState() {
        return new AgnosticStubFactory();
    }
}
