/*
 * Clears part of the showcase state when the host lifecycle pauses. On ON_PAUSE it replaces the
 * state in the view model's state flow with a copy whose fifth, sixth and seventh fields are null,
 * while every other field keeps its value. All other lifecycle events are ignored.
 */
package app.showcase.ui2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import showcase.DefaultShowcaseComponent;
import showcase.ShowcaseComponent;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShowcaseLifecycleObserver implements LifecycleEventObserver {
    public final DefaultShowcaseComponent $viewModel;

    public ShowcaseLifecycleObserver(DefaultShowcaseComponent defaultShowcaseComponent) {
        this.$viewModel = defaultShowcaseComponent;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_PAUSE:
                MutableStateFlow mutableStateFlow = this.$viewModel.store.stateFlow;
                Object value;
                ShowcaseComponent.State current;
                // Retries until compareAndSet succeeds, so an update made by another thread
                // between the read and the write is not lost but has the clearing applied on top
                // of it.
                do {
                    value = mutableStateFlow.getValue();
                    current = (ShowcaseComponent.State) value;
                } while (!mutableStateFlow.compareAndSet(value, current.copy(current.getCategories(), current.isShowCatalog(), current.isLoading(), current.isRefreshing(), null, null, null, current.getTalroVoEvent(), current.getPartnerService())));
                break;
        }
    }
}
