package app.dashboard.weldetec;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.di5.DashboardView;

import kotlin.Unit;

import localization.Translator;

import app.popup.ModalSheetState;

import app.compose.lambdas.BottomSheetSlot;

import app.priceplan.usages.B2BExtraInternetPackageBottomSheetContentKt;

/**
 * kind selects which composable invoke renders and how the five generic argument slots are cast
 * back; a slot filled with the wrong type fails at cast time.
 */
public final class ContentComposable implements uf.p_2 {

    public final kotlin.Function lastAction;
    public final int changed;
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final androidx.compose.ui.e_2 modifier;


    /**
     * Fills kind 0: a dashboard view, a sheet slot, two sheet states, a translator and a
     * one-argument callback.
     */
    public ContentComposable( DashboardView dashboardView,  BottomSheetSlot bottomSheetSlot,  ModalSheetState modalSheetState,  ModalSheetState modalSheetState2,  Translator translator, uf.l_2 function, androidx.compose.ui.e_2 modifier, int changed) {
        this.kind = 0;
        this.firstArg = dashboardView;
        this.secondArg = bottomSheetSlot;
        this.thirdArg = modalSheetState;
        this.fourthArg = modalSheetState2;
        this.fifthArg = translator;
        this.lastAction = function;
        this.modifier= modifier;
        this.changed=changed;
    }

    /**
     * Fills kind 1: four strings and two actions, with the second action kept in lastAction.
     */
    public ContentComposable(int changed, androidx.compose.ui.e_2 modifier, String title, String firstName, String lastName,  String secondName, uf.a_2 firstAction, uf.a_2 secondAction) {
        this.kind = 1;
        this.firstArg = title;
        this.secondArg = firstName;
        this.thirdArg = lastName;
        this.fourthArg = secondName;
        this.fifthArg = firstAction;
        this.modifier = modifier;
        this.lastAction = secondAction;
        this.changed=changed;

    }

    @Override
    public final Object invoke(Object composer, Object flags) {

        switch ((this.kind)) {
            case 0:
                androidx.compose.runtime.h_2 composer2 = (androidx.compose.runtime.h_2) composer;
                ((Integer)flags).intValue();
                // The original changed mask is ORed with 1 and passed through RecomposeScopeImplKt.t before the
                // call; the flags argument is unboxed but never used.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountRowClickListener.content((DashboardView)this.firstArg, (BottomSheetSlot)secondArg, (ModalSheetState)thirdArg, (ModalSheetState)fourthArg, (Translator)this.fifthArg, (uf.l_2)this.lastAction, this.modifier, composer2, updatedFlags);
                return Unit.INSTANCE;
            // Every kind other than 0 takes this branch.
            default:
                androidx.compose.runtime.h_2 composer1 = (androidx.compose.runtime.h_2) composer;
                ((Integer)flags).intValue();
                B2BExtraInternetPackageBottomSheetContentKt.extraPackageConnectionStatusWithActions(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer1, this.modifier, (String)firstArg, (String)secondArg, (String)thirdArg, (String)fourthArg, (uf.a_2)this.fifthArg, (uf.a_2)this.lastAction);
                return Unit.INSTANCE;
        }
    }
}
