package viewmodel2;

import androidx.lifecycle.ViewModel;

import handler.ViewModelHandler;

/**
 * Keeps the handler alive for the lifetime of this holder.
 */
public final class ViewModelHolder extends ViewModel {
    public final ViewModelHandler handler;

    public ViewModelHolder(ViewModelHandler viewModelHandler) {
        this.handler = viewModelHandler;
    }
}
