package viewmodel2;

import androidx.lifecycle.m0_2;

import handler.ViewModelHandler;

/**
 * Keeps the handler alive for the lifetime of this holder.
 */
public final class ViewModelHolder extends m0_2 {
    public final ViewModelHandler handler;

    public ViewModelHolder(ViewModelHandler viewModelHandler) {
        this.handler = viewModelHandler;
    }
}
