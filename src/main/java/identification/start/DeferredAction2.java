/*
 * Runs one of three deferred actions chosen by variant, using two captured objects. It launches an
 * intent, builds a presenter from a "b2b" deep-link context, or calls DateInputState.b and then
 * hides the keyboard. Only variant 1 returns a value other than Unit.
 */
package identification.start;

import android.content.Intent;
import app.di5.CalleNiaPresenter;
import app.di5.DeepLinkRouter;
import app.registry.DeepLinkChecker;
import e.ActivityLauncher;
import kotlin.Unit;
import k6.ComponentContext2;
import kotlin.jvm.functions.Function0;
import r1.KeyboardControllerHolder;
import W0.DateInputState;

public final class DeferredAction2 implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The captured objects come before and after the variant in the argument list.
     */
    public DeferredAction2(Object obj, int i, Object obj2) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Intent intent = (Intent) this.first;
                // A null intent is ignored and nothing is launched.
                if (intent != null) {
                    ((ActivityLauncher) this.second).launch(intent);
                    break;
                }
                break;
            case 1:
                DeepLinkRouter deepLinkRouter = (DeepLinkRouter) this.second;
                // The context is derived from the router with the fixed key "b2b" and passed
                // straight to the factory, and the factory's result is returned to the caller.
                ComponentContext2 componentContext = DeepLinkChecker.b(deepLinkRouter, "b2b");
                return ((CalleNiaPresenter.CalleNiaPresenterFactory) this.first).create(componentContext);
            default:
                DateInputState.b((DateInputState) this.first);
                KeyboardControllerHolder keyboardControllerHolder = (KeyboardControllerHolder) this.second;
                // Hiding the keyboard is optional. With no controller holder, only the date input
                // call runs, and that call always runs first.
                if (keyboardControllerHolder != null) {
                    keyboardControllerHolder.hide();
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
