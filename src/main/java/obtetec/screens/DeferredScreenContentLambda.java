/*
 * Defers one of five composable calls until Compose invokes it with a Composer. The calls are the
 * PIN route, the price plan constructor content, the SMS block, the delete-notifications dialog
 * and the dashboard contact number. Arguments are held untyped in four fields and cast back in
 * invoke according to kind. The objects passed in must therefore match the casts of the branch
 * that kind selects, or invoke throws ClassCastException.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;
import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import app.fmc.constructor.ProductsState;
import app.screens3.SubAccountScreen;
import localization.Translator;
import velveria.detail.component.SmsBlockComponentKt;
import my.beeline.hub.menu.chat.ui.notifications.composeElements.DeleteNotificationsDialogKt;
import chat.notifications.ui.DialogTexts;
import my.beeline.hub.ui.dashboard.components.DashboardContactNumberKt;

public final class DeferredScreenContentLambda implements kotlin.jvm.functions.Function2 {
    // selects which screen this lambda renders
    public final int kind;
    public final Object first;
    public final Object callback;
    public final Object second;
    public final Object third;

    /**
     * Used only for the contact-number content. kind 4 falls to the default branch. text is stored
     * in second and onClick in callback, which is where that branch reads them.
     */
    public DeferredScreenContentLambda(Modifier modifier, String text, kotlin.jvm.functions.Function0 onClick, Translator translator, int i) {
        this.kind = 4;
        this.first = modifier;
        this.second = text;
        this.callback = onClick;
        this.third = translator;
    }

    /**
     * General constructor: the last int becomes kind. The four objects go to first, callback,
     * second and third in that order. For example, kind 0 needs a view model, then a Function0,
     * then a Function3, then the value read as r4.w_2.
     */
    public DeferredScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.callback = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed value in obj2 is thrown away. Every branch gets flags rebuilt from 1
        // instead.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        switch (this.kind) {
            case 0:
                LsPinScreenKt.LsPinRoute((ObteTecViewModel) this.first, (kotlin.jvm.functions.Function0) this.callback, (kotlin.jvm.functions.Function3) this.second, (r4.w_2) this.third, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                FmcPricePlanConstructorScreenKt.fmcConstructorContent((Translator) this.first, (ProductsState.SuccessState) this.callback, (FmcConstructorViewModel) this.second, (SubAccountScreen) this.third, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 2:
                SmsBlockComponentKt.SmsBlockComponent((String) this.first, (O0.n_2) this.callback, (kotlin.jvm.functions.Function1) this.second, (Modifier.Companion) this.third, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            case 3:
                DeleteNotificationsDialogKt.deleteNotificationsDialog((DialogTexts) this.first, (kotlin.jvm.functions.Function0) this.callback, (Modifier.Companion) this.second, (kotlin.jvm.functions.Function0) this.third, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 to 3 ends up here, including the 4 set by the dedicated
            // constructor.
            default:
                DashboardContactNumberKt.DashboardContactNumberContent((Modifier) this.first, (String) this.second, (kotlin.jvm.functions.Function0) this.callback, (Translator) this.third, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
