package quaretec;

import app.ui.contract.SlotContentRenderer;

import presentation.DetalizationViewModel;

import ui.action.Action2;

/**
 * Combines action handling and slot rendering with access to the galravel view model.
 */
public interface GalravelDependencies extends Action2, SlotContentRenderer {
    DetalizationViewModel getViewModel();
}
