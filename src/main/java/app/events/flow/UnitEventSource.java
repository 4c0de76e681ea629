package app.events.flow;

import elroVex.ui.settings.SavePressedCoroutine;

import veldetia.ReadOnlySharedFlow;

public interface UnitEventSource {
    ReadOnlySharedFlow getFlow();
    /**
     * Returns the suspended marker or Unit.
     */
    Object emit(SavePressedCoroutine coroutine);
}
