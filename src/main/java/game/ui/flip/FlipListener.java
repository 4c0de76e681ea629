/*
 * A two-role listener that holds two objects whose types depend on how it is used. As an
 * Updates.Listener, it passes each update to target and then to owner, which must both be
 * listeners. As a flip listener, target is the EasyFlipView and owner the MainGameFragment. When
 * the flip finishes, it removes itself and asks the game view model to show the result.
 */
package game.ui.flip;

import my.beeline.hub.game.ui.custom.EasyFlipView;

import my.beeline.hub.game.ui.main.MainGameViewModel;

import updates.Update;

import updates.Updates;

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

    /**
     * Clearing the flip listener before showing the result stops this handler from firing again on
     * later flips. The click handler installs a new one for each flip.
     */
    @Override // my.beeline.hub.game.ui.custom.EasyFlipView.OnFlipListener
    public void onFlipFinished() {
        ((EasyFlipView) this.target).setOnFlipListener(null);
        MainGameViewModel viewModel = ((MainGameFragment) this.owner).getViewModel();
        viewModel.getClass();
        viewModel.showResult();
    }
}
