/*
 * Lifecycle observer whose reaction depends on kind. Kind 0 ignores the emitted value and posts a
 * fresh Event of Unit to both the favorites trigger and the service trigger of the fragment's view
 * model. Any other kind passes the emitted Result to CSARetryLoaderFragment.handleLoaderResult.
 */
package app.ui.handlers;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import my.beeline.selfservice.entity.Result;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSARetryLoaderFragment;

import my.beeline.hub.utils.Event;
import kotlin.Unit;

public final class ResultObserver implements Observer {

    public final Fragment owner;
    public final int kind;

    /**
     * owner must be a FavoritesFragment for kind 0 and a CSARetryLoaderFragment for any other
     * kind.
     */
    public ResultObserver(int kind, Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {

        switch (kind) {
            case 0:
                DorteDorServiceCategoriesViewModel viewModel = ((FavoritesFragment) owner).getViewModel();
                viewModel.favoritesTrigger.postValue(new Event<>(Unit.INSTANCE));
                viewModel.serviceTrigger.postValue(new Event<>(Unit.INSTANCE));
                break;
            default:
                CSARetryLoaderFragment.handleLoaderResult((CSARetryLoaderFragment) owner, (Result) o);
        }

    }
}
