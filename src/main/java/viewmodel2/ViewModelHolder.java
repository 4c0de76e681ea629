/*
 * An Android ViewModel that holds one Repository for its lifetime and adds no behaviour.
 */
package viewmodel2;

import androidx.lifecycle.ViewModel;

import network.sync.Repository;

public final class ViewModelHolder extends ViewModel {
    public final Repository handler;

    public ViewModelHolder(Repository viewModelHandler) {
        this.handler = viewModelHandler;
    }
}
