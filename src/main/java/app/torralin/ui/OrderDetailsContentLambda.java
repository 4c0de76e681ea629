/*
 * Draws the order details TopBar as a composable lambda body and keeps a navigation callback
 * across recompositions. The callback is an ActionInvoker built from the coroutine scope and the
 * sheet state, and it is stored in the composer's slot table. It is rebuilt only when either of
 * those two objects changes, so repeated recompositions hand TopBar the same instance. The
 * constructor's onClose goes to TopBar as its third argument and the remembered callback as its
 * fourth.
 */
package app.torralin.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import app.callbacks6.ActionInvoker;
import app.popup.ModalSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

import java.util.Locale;

public final class OrderDetailsContentLambda implements Function2 {
    public final WeldeTecOrderDetailsComponent.State2 state;
    public final Locale locale;
    public final Function0<Unit> onClose;
    public final CoroutineScope viewState;
    public final ModalSheetState dataSource;

    public OrderDetailsContentLambda(WeldeTecOrderDetailsComponent.State2 state1, Locale locale1, Function0<Unit> onClose1, CoroutineScope viewState1, ModalSheetState dataSource1) {
        this.state = state1;
        this.locale = locale1;
        this.onClose = onClose1;
        this.viewState = viewState1;
        this.dataSource = dataSource1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. For example, flags 2 with skipping on jump to skipToGroupEnd, while flags 0 or
        // 3 always draw.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-218564629, intValue, -1, "my.beeline.hub.feature.torralin.presentation.WeldeTecOrderDetailsContent.<anonymous>.<anonymous> (WeldeTecOrderDetailsContent.kt:103)");
            }
            // The group key brackets the remembered block. It must pair with composer.endReplaceGroup() so slot
            // positions stay stable.
            composer.startReplaceGroup(-1633490746);
            CoroutineScope viewState1 = this.viewState;
            // changed compares each input with the value stored on the previous pass. The
            // non-short-circuit | makes both checks run every time, which keeps the slot reads in
            // the same order.
            boolean viewStateChanged = composer.changed(viewState1);
            ModalSheetState dataSource1 = this.dataSource;
            boolean changed = viewStateChanged | composer.changed(dataSource1);
            Object value = composer.rememberedValue();
            // Empty means nothing is stored yet, as on the first composition, so a new invoker is
            // created even when neither input changed.
            if (changed || value == Composer.Companion.getEmpty()) {
                value = new ActionInvoker(viewState1, 1, dataSource1);
                composer.updateRememberedValue(value);
            }
            Function0 onNavigationClick = (Function0) value;
            composer.endReplaceGroup();
            Locale locale1 = this.locale;
            Function0<Unit> onClose1 = this.onClose;
            // Flags 0 are passed here, unlike OrderDetailsActionsLambda, which derives its TopBar
            // flags from 1.
            WeldeTecOrderDetailsContentKt.TopBar(this.state, locale1, onClose1, onNavigationClick, composer, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
