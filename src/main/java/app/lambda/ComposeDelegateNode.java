/*
 * Semantics modifier node whose w1 and applySemantics each pass NoOpHolder.INSTANCE as the key to
 * RemoteConfigHolder.visitWithKey, with different actions.
 */
package app.lambda;

import app.di.ModuleInitLambda;
import app.remoteconfig.RemoteConfigHolder;
import kotlin.Unit;
import semantics.SemanticsScope;
import ui.node.SemanticsSource;

public final class ComposeDelegateNode extends androidx.compose.ui.e_2.c_2 implements SemanticsSource {

    /**
     * Must be non-null before applySemantics runs, since it calls getClass on it.
     */
    public ModuleInitLambda callback;

    public ComposeDelegateNode() {
        throw null;
    }

    /**
     * The int argument is ignored and callback stays null here.
     */
    public ComposeDelegateNode(int i) {
    }

    @Override
    public final boolean V() {
        return false;
    }

    @Override
    public final boolean l1() {
        return false;
    }

    @Override
    public final void w1() {
        RemoteConfigHolder.visitWithKey(this, NoOpHolder.INSTANCE, new ModuleScopeAction(0));
    }

    @Override // ui.node.SemanticsSource
    public final void applySemantics(SemanticsScope scope) {
        // The scope reaches the visit only through the ClickCallback wrapping it.
        RemoteConfigHolder.visitWithKey(this, NoOpHolder.INSTANCE, new ClickCallback(0, scope));
        this.callback.getClass();
        Unit unit = Unit.INSTANCE;
    }
}
