/*
 * Supplies an animation-state stub factory and an agnostic screen on demand.
 */
package ui.state;

import agnostic.AgnosticScreen;

import feature.agnostic.stub.AgnosticStubFactory;

public interface VisualStateSource {
    AgnosticStubFactory animationState();

    AgnosticScreen screenState();
}
