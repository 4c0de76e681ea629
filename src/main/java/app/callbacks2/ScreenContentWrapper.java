/*
 * Replays one of three composable calls from three stored arguments, with index choosing the call
 * and the casts applied to first, second and third. Index 0 draws the privacy text container, 1
 * draws the showcase snackbar content with its host state and modifier, and any other index draws
 * the mobile connection content for a user, view model and item. Each call passes, as its changed
 * flags, what ComposeUtils.updateChangedFlags returns for a fixed constant.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem;
import app.showcase.ui2.ShowcaseSnackbarContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.identification.selfservice.register.UserRegisterComponent;
import my.beeline.hub.identification.selfservice.register.UserRegisterScreenKt;

import runtime.ComposeUtils;

import showcase.ShowcaseComponent;

import snackbar.SnackbarHostState;

import user.UserData;

public final class ScreenContentWrapper implements Function2 {
    /**
     * Any value other than 0 or 1, negatives included, selects mobileConnectionContent.
     */
    public final int index;
    public final Object first;
    public final Object second;
    public final Object third;

    public ScreenContentWrapper(Object first, Object second, Object third, int changed, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            // second must be exactly Modifier.Companion and third a Function0; other types fail at
            // the cast when composed.
            case 0:
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                UserRegisterScreenKt.PrivacyTextContainer((UserRegisterComponent.State.Localization) this.first, (Modifier.Companion) this.second, (Function0) this.third, composer, changedFlags);
                break;
            // This case alone passes 49 to updateChangedFlags; the other two pass 1.
            case 1:
                int changedFlags2 = ComposeUtils.updateChangedFlags(49);
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.second;
                Modifier modifier = (Modifier) this.third;
                ShowcaseSnackbarContentKt.ShowcaseSnackbarContent((ShowcaseComponent.State2) this.first, snackbarHostState, modifier, composer, changedFlags2);
                break;
            default:
                int changedFlags3 = ComposeUtils.updateChangedFlags(1);
                // Casting into locals first means a wrong type throws before
                // mobileConnectionContent starts.
                FmcConstructorViewModel viewModel = (FmcConstructorViewModel) this.second;
                MobileConnectionItem item = (MobileConnectionItem) this.third;
                FmcPricePlanConstructorScreenKt.mobileConnectionContent((UserData) this.first, viewModel, item, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
