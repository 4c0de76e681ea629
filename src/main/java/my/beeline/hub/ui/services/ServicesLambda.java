/*
 * Supplies the Compose content for ServicesActivity. It takes the order manager and order view
 * model from the activity, builds four function references to activity methods, and hands them to
 * OrderManager.Content as callbacks for item clicks, back press, the handleOldWay path and opening
 * payment. Each reference is cached in the composition inside its own replace group, so
 * recompositions reuse the same objects unless the activity instance changes. These groups are
 * matched by position, so their number and order must stay the same on every pass.
 */
package my.beeline.hub.ui.services;

import kotlin.reflect.KFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import purchase.OrderManager;
import purchase.OrderViewModel;

public final class ServicesLambda implements Function2 {
    public final ServicesActivity activity;

    public ServicesLambda(ServicesActivity servicesActivity) {
        this.activity = servicesActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // Skip path: with the low two mask bits equal to 2 and skipping allowed, the previous
        // content stays and no trace event is opened.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2128561924, changedFlags, -1, "my.beeline.hub.ui.services.ServicesActivity.onCreate.<anonymous>.<anonymous> (ServicesActivity.kt:64)");
        }
        // orderManager is held as a kotlin Lazy, so getValue creates the manager on first use and
        // returns the same instance afterwards.
        OrderManager orderManager = (OrderManager) ((Lazy) this.activity.orderManager).getValue();
        OrderViewModel orderViewModel = (OrderViewModel) this.activity.orderViewModel.getValue();
        composer.startReplaceGroup(5004770);
        // changed compares the activity with the value stored in this group's slot and records the
        // new one. The reference is rebuilt only on that change, or when the slot is still empty
        // on first composition.
        boolean changed = composer.changed(this.activity);
        ServicesActivity servicesActivity = this.activity;
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // The first argument, 0 here and 1 for the methods taking a String, matches the
            // parameter count in the descriptor string that follows.
            remembered = new BackPressHandler(0, servicesActivity, ServicesActivity.class, "onBackPressed", "onBackPressed()V", 0);
            composer.updateRememberedValue(remembered);
        }
        KFunction actionRef = (KFunction) remembered;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed2 = composer.changed(this.activity);
        ServicesActivity servicesActivity2 = this.activity;
        Object remembered2 = composer.rememberedValue();
        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
            remembered2 = new ServiceClickHandler(1, servicesActivity2, ServicesActivity.class, "onItemClick", "onItemClick(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(remembered2);
        }
        KFunction actionRef2 = (KFunction) remembered2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed3 = composer.changed(this.activity);
        ServicesActivity servicesActivity3 = this.activity;
        Object remembered3 = composer.rememberedValue();
        if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
            remembered3 = new PricePlanDetailsHandler(1, servicesActivity3, ServicesActivity.class, "handleOldWay", "handleOldWay(Ljava/lang/String;)V", 0);
            composer.updateRememberedValue(remembered3);
        }
        KFunction actionRef3 = (KFunction) remembered3;
        composer.endReplaceGroup();
        composer.startReplaceGroup(5004770);
        boolean changed4 = composer.changed(this.activity);
        ServicesActivity servicesActivity4 = this.activity;
        Object remembered4 = composer.rememberedValue();
        if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
            remembered4 = new PaymentLauncher(0, servicesActivity4, ServicesActivity.class, "onOpenPayment", "onOpenPayment()V", 0);
            composer.updateRememberedValue(remembered4);
        }
        composer.endReplaceGroup();
        // The argument order differs from the group order: the item-click reference comes first as
        // a one-argument callback, then back press, then handleOldWay as another one-argument
        // callback, then payment.
        orderManager.Content(orderViewModel, (Function1) actionRef2, (Function0) actionRef, (Function1) actionRef3, (Function0) remembered4, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
