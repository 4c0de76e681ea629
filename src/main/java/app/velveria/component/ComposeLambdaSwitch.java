/*
 * A two-argument Compose callback that calls one of four composables with a captured target and
 * modifier. The Composer comes in as the first argument. The kind field chooses the call and also
 * fixes how the target is cast, so the object and the kind must match. Each branch passes its own
 * constant through updateChangedFlags before the call.
 */
package app.velveria.component;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import localization.Translator;

import state.ListState;

import purchase.OrderViewModel;

import agnostic2.DefaultAgnosticComponent;

import bottomsheet2.ConnectServiceBottomSheetContentKt;

import app.notifications.category.NotificationNotFoundComponentKt;

public final class ComposeLambdaSwitch implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object target;

    /**
     * General constructor. Only the fourth int sets the branch, and the third int is not stored.
     */
    public ComposeLambdaSwitch(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Branches: 0 renders a ListState image stack, 1 renders a selectable package, 2 asks a
        // DefaultAgnosticComponent to render itself, and any other value shows the
        // notification-not-found view with a Translator. If the target has the wrong type, the
        // cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                DrawableImageStackHolder.drawableImageStack((ListState) this.target, this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ConnectServiceBottomSheetContentKt.SelectablePackageContent((OrderViewModel.SubscriptionUiState.SelectablePackage) this.target, this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultAgnosticComponent) this.target).renderContent(this.modifier, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            default:
                // The default branch passes the modifier before the translator, plus a trailing 0
                // as its last int argument.
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(55);
                NotificationNotFoundComponentKt.NotificationNotFoundComponent(this.modifier, (Translator) this.target, composer, iUpdateChangedFlags4, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut for the not-found view. It sets kind to 3, which no case matches, so invoke takes
     * the default branch. The int argument is not used.
     */
    public ComposeLambdaSwitch(Modifier modifier, Translator translator, int i) {
        this.kind = 3;
        this.modifier = modifier;
        this.target = translator;
    }
}
