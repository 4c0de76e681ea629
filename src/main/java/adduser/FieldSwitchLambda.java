/*
 * Serves four composable bodies, chosen by index. 0 shows data as text. 1 builds a Scaffold for a
 * SimplyMainFragment around one remembered BottomSheetSlot. 2 draws an icon button whose click
 * runs a remembered RootActionLambda for a PricePlanOfferComponentImpl. Any other value draws an
 * icon button that runs data directly. Every branch repeats the same skip check and tracing
 * bracket.
 */
package adduser;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.text.TextKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.compose.lambdas.BottomSheetSlot;

import scaffold.ScaffoldKt;

import app.header.ui.SimplyMainFragment;

import app.header.ui.SimplySnackBarContent;

import app.header.ui.SimplyScreenContent;

import composable.ComposableLambda;


import priceplan3.PricePlanOfferComponentImpl;

import priceplan3.PricePlanOfferStyles;

import messenger.root2.RootActionLambda;

import designsystem.buttons.InitiumIconButtonKt;

import valvono.ComposableSingletons;

import kotlin.Unit;

public final class FieldSwitchLambda implements Function2 {
    /**
     * Its type depends on index: String for 0, SimplyMainFragment for 1,
     * PricePlanOfferComponentImpl for 2, and Function0 otherwise. A mismatch throws at the cast.
     */
    public final Object data;
    /**
     * Fixed at construction; negative values and values above 2 all take the default branch.
     */
    public final int index;

    public FieldSwitchLambda(int index, Object data) {
        this.index = index;
        this.data = data;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) value).intValue();
        switch (this.index) {
            case 0:
                // Skipped when the flags' low two bits are 2 and the composer is skipping. For
                // example, value 10 gives 10 & 3 = 2.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1354156532, intValue, -1, "my.beeline.hub.feature.seb.screen.adduser.PhoneField.<anonymous> (AddUserScreen.kt:147)");
                    }
                    String text = null;
                    String key = null;
                    TextKt.Text((String) this.data, text /* null */, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,key /* null */, key /* null */, composer2, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1770926478, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.simply.SimplyMainFragment.createView.<anonymous>.<anonymous>.<anonymous> (SimplyMainFragment.kt:156)");
                    }
                    composer2.startReplaceGroup(1849434622);
                    Object remembered = composer2.rememberedValue();
                    Object obj = Composer.a_2.a;
                    // The BottomSheetSlot is created once, when the stored slot equals
                    // Composer.a_2.a, and reused on later recompositions. It has no change key, so
                    // a different fragment in data does not replace it.
                    if (remembered == obj) {
                        remembered = new BottomSheetSlot();
                        composer2.updateRememberedValue(remembered);
                    }
                    BottomSheetSlot bottomSheetSlot2 = (BottomSheetSlot) remembered;
                    composer2.endReplaceGroup();
                    // The SimplySnackBarContent and SimplyScreenContent lambdas receive the same
                    // fragment and the same BottomSheetSlot instance, so both work on one shared
                    // slot. New wrappers are passed on each run so the remembered lambdas see the
                    // current captures.
                    ScaffoldKt.Scaffold(null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-942219413, true, new SimplySnackBarContent((SimplyMainFragment) this.data, bottomSheetSlot2), composer2, 54), null, 0, 0L, 0L, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1670881815, true, new SimplyScreenContent((SimplyMainFragment) this.data, bottomSheetSlot2), composer2, 54), composer2, 24576, 1007);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-837277562, intValue, -1, "my.beeline.hub.feature.velveria.offer.PricePlanOfferScreen.<anonymous>.<anonymous> (PricePlanOfferScreen.kt:44)");
                    }
                    composer2.startReplaceGroup(5004770);
                    PricePlanOfferComponentImpl component = (PricePlanOfferComponentImpl) this.data;
                    // Uses changed, which compares by equals, where AddUserContentLambda uses
                    // changedInstance. An equal but distinct component therefore keeps the old
                    // action.
                    boolean changed = composer2.changed(component);
                    Object rememberedAction = composer2.rememberedValue();
                    Object obj2 = Composer.a_2.a;
                    if (changed || rememberedAction == obj2) {
                        // Built with index 5 and the component; what the click does is decided
                        // inside RootActionLambda.
                        rememberedAction = new RootActionLambda(5, component);
                        composer2.updateRememberedValue(rememberedAction);
                    }
                    Function0 it2 = (Function0) rememberedAction;
                    composer2.endReplaceGroup();
                    InitiumIconButtonKt.InitiumIconButton(it2, null, false, null, (Function2) PricePlanOfferStyles.iconButtonContent, composer2, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1802021503, intValue, -1, "my.beeline.hub.identification.valvono.NoCameraScreen.<anonymous>.<anonymous> (BaseValvoNoFragment.kt:380)");
                    }
                    // No remember step here: data is already the click action and goes straight to
                    // the button, with the shared backTextLambda as content.
                    ComposableLambda backText = ComposableSingletons.backTextLambda;
                    InitiumIconButtonKt.InitiumIconButton((Function0) this.data, null, false, null, (Function2) backText, composer2, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
