/*
 * A two-argument composable lambda that takes a composer and change flags and renders one of five
 * small app-bar pieces chosen by kind; payload holds the object that piece needs. Kinds 0, 1 and
 * the default branch each draw a back icon button whose click handler is cached in the
 * composition's remembered slot. Kind 2 shows a translated screen title, and kind 3 shows the
 * current title of a web view. Every branch first checks whether it may skip, and wraps its work
 * in trace events only when tracing is active.
 */
package app.di;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.a1_2;

import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import delivery.ClickLambda;
import app.buynumber.delivery.DeliveryScreenSingletons;
import app.b2b.description.ComposableSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import localization.Translator;
import kotlin.reflect.KFunction;
import valvono.di.B2BServiceDescriptionView;
import valvono.di.DefaultB2BServiceDescriptionComponent;
import app.tariff2.TariffView;
import app.designsystem.text.TextKt;
import webview.WebViewStateHolder;

public final class ScreenContentLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 is the tariff back button, 1 the delivery back button, 2 the
     * order title, 3 the web view title, and any other value the B2B description back button.
     */
    public final int kind;
    /**
     * Cast differently per kind: TariffView for 0, Function0 for 1, Translator for 2,
     * WebViewStateHolder for 3, and DefaultB2BServiceDescriptionComponent otherwise. A payload of
     * the wrong type fails with ClassCastException when invoked.
     */
    public final Object payload;

    public ScreenContentLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer allows skipping. For example, changed = 6 gives 6 & 3 = 2 and may skip,
                // while changed = 1 gives 1 and always runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1781812674, changed, -1, "my.beeline.hub.ui.tariff.screen.TelcoTariffDetailContent.<anonymous>.<anonymous>.<anonymous> (TelcoTariffDetailContent.kt:183)");
                    }
                    composer.startReplaceGroup(5004770);
                    TariffView viewModel = (TariffView) this.payload;
                    boolean instanceChanged = composer.A(viewModel);
                    Object remembered = composer.rememberedValue();
                    // A new handler is built only when instanceChanged is true or the slot still
                    // holds the empty sentinel. Otherwise the cached handler is reused, so the
                    // button gets the same click object across recompositions.
                    if (instanceChanged || remembered == Composer.a_2.a) {
                        remembered = new ReceiverFunction0(0, viewModel);
                        composer.updateRememberedValue(remembered);
                    }
                    KFunction onBack = (KFunction) remembered;
                    composer.endReplaceGroup();
                    // The icon content is a shared singleton, so only the remembered click handler
                    // differs between uses of this button.
                    InitiumIconButtonKt.InitiumIconButton((Function0) onBack, null, false, null, (Function2) TariffDetailSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2016181709, changed, -1, "my.beeline.hub.feature.buynumber.delivery.DeliveryAppBar.<anonymous> (DeliveryScreen.kt:309)");
                    }
                    composer.startReplaceGroup(5004770);
                    Function0 onBack = (Function0) this.payload;
                    boolean valueChanged = composer.M(onBack);
                    Object remembered = composer.rememberedValue();
                    // The ClickLambda wrapper around onBack is rebuilt only when valueChanged is
                    // true or nothing has been stored yet; otherwise the stored wrapper is reused.
                    if (valueChanged || remembered == Composer.a_2.a) {
                        remembered = new ClickLambda(0, onBack);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composer.endReplaceGroup();
                    // This is the same button call as kind 0; only the handler wrapper and the
                    // singleton icon differ.
                    InitiumIconButtonKt.InitiumIconButton(onClick, null, false, null, (Function2) DeliveryScreenSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1017094357, changed, -1, "my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderDetailsScreen.<anonymous>.<anonymous> (SyriTroOrderDetailsScreen.kt:61)");
                    }
                    // The title is looked up by its key on each composition that is not skipped,
                    // and Text receives only that string.
                    TextKt.Text(((Translator) this.payload).translate("syritro.order.screentitle"), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-648579576, changed, -1, "my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewContent.<anonymous>.<anonymous> (PartnersPaymentWebViewContent.kt:33)");
                    }
                    // The title state may hold null, and a null title is shown as an empty string.
                    String str = (String) ((a1_2) ((WebViewStateHolder) this.payload).titleState).getValue();
                    TextKt.Text(str == null ? "" : str, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(939968059, changed, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionContent.<anonymous>.<anonymous>.<anonymous> (B2BServiceDescriptionContent.kt:77)");
                    }
                    composer.startReplaceGroup(5004770);
                    // Any kind outside 0 to 3 lands here, so the payload must be the B2B
                    // description component.
                    DefaultB2BServiceDescriptionComponent component = (DefaultB2BServiceDescriptionComponent) this.payload;
                    boolean instanceChanged = composer.A(component);
                    Object remembered = composer.rememberedValue();
                    if (instanceChanged || remembered == Composer.a_2.a) {
                        // Bound reference to onDismiss on the component, built once per
                        // component instance and cached in the slot.
                        ReceiverFunction0 onBackClick = new ReceiverFunction0(0, component, B2BServiceDescriptionView.class, "onDismiss", "onDismiss()V", 0, 4);
                        composer.updateRememberedValue(onBackClick);
                        remembered = onBackClick;
                    }
                    KFunction onBack = (KFunction) remembered;
                    composer.endReplaceGroup();
                    // The cached onDismiss reference serves as the back button's click callback.
                    InitiumIconButtonKt.InitiumIconButton((Function0) onBack, null, false, null, (Function2) ComposableSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
