/*
 * Starts exchange data loading when the lifecycle resumes, using the view model's
 * isLoadingExchange flag so that a resume while that flag is true does nothing. The other five
 * lifecycle callbacks are empty.
 */
package app.lifecycle.observers;

import exchange.ui.ExchangeViewModel;

import exchange.ui.LoadExchangeDataAction;

import com.arkivanov.essenty.lifecycle.Lifecycle;

/**
 * @brief Lifecycle observer that launches exchange data loading on resume,
 * unless the view model has already started it.
 */
public final class LifecycleResumeObserver implements Lifecycle.Callbacks {
    public final ExchangeViewModel viewModel;

    /**
     * The lifecycle argument is not stored; only the view model is kept.
     */
    public LifecycleResumeObserver(Lifecycle lifecycle, ExchangeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
        ExchangeViewModel exchangeViewModel = this.viewModel;
        if (exchangeViewModel.isLoadingExchange) {
            return;
        }
        // The flag is set before the action runs, so any later resume returns early while it stays
        // true.
        exchangeViewModel.isLoadingExchange = true;
        new LoadExchangeDataAction(exchangeViewModel).invoke();
    }
}
