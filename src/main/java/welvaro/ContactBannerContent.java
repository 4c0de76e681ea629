package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.di5.DashboardView;

import app.popup.ModalSheetState;

import app.dashboard.DashboardTopActionList;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import my.beeline.hub.data.models.weldetec.WeldeTecMainContactNumberBannerResponse;

/**
 * Captures every argument of DashboardTopActionsRow so the row can be called again later with the
 * same values.
 */
public final class ContactBannerContent implements uf.p_2 {
    public final DashboardView dashboardViewModel;
    public final ModalSheetState actionHandler;
    public final OfferList uiState;
    public final DashboardTopActionList section;
    public final WeldeTecMainContactNumberBannerResponse bannerResponse;
    public final Modifier modifier;
    public final int changed;

    public ContactBannerContent(DashboardView dashboardViewModel, ModalSheetState actionHandler, OfferList uiState, DashboardTopActionList section, WeldeTecMainContactNumberBannerResponse bannerResponse, Modifier modifier, int changed) {
        this.dashboardViewModel = dashboardViewModel;
        this.actionHandler = actionHandler;
        this.uiState = uiState;
        this.section = section;
        this.bannerResponse = bannerResponse;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Setting bit 0 of the stored changed mask before RecomposeScopeImplKt.t derives the flags for the new
        // call. For example, a changed value of 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardView dashboardViewModel = this.dashboardViewModel;
        ModalSheetState actionHandler = this.actionHandler;
        OfferList uiState = this.uiState;
        DashboardTopActionList section = this.section;
        WeldeTecMainContactNumberBannerResponse bannerResponse = this.bannerResponse;
        Modifier modifier = this.modifier;
        // Arguments go through in their captured order with only the flags rebuilt, so this call
        // matches the original one apart from those flags.
        DashboardTopActionsRowKt.DashboardTopActionsRow(dashboardViewModel, actionHandler, uiState, section, bannerResponse, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
