package game.ui.flip;

import kotlin.reflect.KProperty;

import my.beeline.hub.game.ui.custom.EasyFlipView;

import kotlinx.coroutines.BuildersKt;

import updates.Update;

import updates.Updates;

/**
 * Serves two roles: as a flip listener target is the EasyFlipView and owner the fragment; as an
 * update listener both must be Updates.Listener.
 */
public final class FlipListener implements EasyFlipView.OnFlipListener, Updates.Listener {
    public final Object target;
    public final Object owner;

    public FlipListener(Object target, Object owner) {
        this.target = target;
        this.owner = owner;
    }

    @Override // updates.Updates.Listener
    public void onUpdate(Update update) {
        ((Updates.Listener) this.target).onUpdate(update);
        ((Updates.Listener) this.owner).onUpdate(update);
    }

    @Override // my.beeline.hub.game.ui.custom.EasyFlipView.OnFlipListener
    public void onFlipFinished() {
        KProperty<Object>[] delegatedProperties = MainGameFragment.delegatedProperties;
        ((EasyFlipView) this.target).setOnFlipListener(null);
        GameViewModel viewModel = ((MainGameFragment) this.owner).getViewModel();
        viewModel.getClass();
        // Runs on the view model's own scope, so it stops if the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new GameViewModel$showResult$1(viewModel, null), 3);
    }
}
