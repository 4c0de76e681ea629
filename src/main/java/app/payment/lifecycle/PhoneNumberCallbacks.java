package app.payment.lifecycle;

import app.ui.topup.TopUpViewModel;

import com.arkivanov.essenty.lifecycle.Lifecycle;


/**
 * Only onStart does work; the other lifecycle callbacks are empty.
 */
public final class PhoneNumberCallbacks implements Lifecycle.Callbacks {

    public final TopUpViewModel viewModel;

    public PhoneNumberCallbacks(Lifecycle lifecycle, TopUpViewModel topUpViewModel) {
        this.viewModel = topUpViewModel;
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onStop() {
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onStart() {
        TopUpViewModel topUpViewModel = this.viewModel;
        // The main account of the payment dependencies is the stored phone number.
        String phoneNumber = topUpViewModel.getDependencies().topUpMapper.getMainAccount();
        // An empty phone number skips card loading, so no request is made before a number is set.
        if (phoneNumber.length() != 0) {
            // loadCards launches the card request in the view model's scope.
            topUpViewModel.loadCards(phoneNumber);
        }
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onCreate() {
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onDestroy() {
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onPause() {
    }

    @Override // lifecycle.Lifecycle.Callbacks
    public final void onResume() {
    }
}
