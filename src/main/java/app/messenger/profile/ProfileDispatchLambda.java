/*
 * Restart lambda that replays one of six composable calls, chosen by kind, with two captured
 * arguments and a modifier. The two constructors fill the same fields but swap which argument
 * lands in payload and which in extra. Each call site must therefore use the constructor that
 * matches how invoke reads those fields. invoke recomputes the changed flags and calls the
 * composable for the tag.
 */
package app.messenger.profile;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import chat.notifications.ui.ActionsLayoutKt;
import kotlin.Unit;
import app.dashboard.PricePlanServiceModel;
import ui.dashboard.components.DashboardServices;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.inputs.InputKt;
import app.inputs.InputModel;
import app.notifications2.NotificationAction;
import app.roaming.ConnectedRoamingKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sport.model.Highlight;
import app.showcase.talrovo.TalroVoBestMomentItemKt;

public final class ProfileDispatchLambda implements Function2 {

    public final int kind;
    public final Object payload;
    public final Object extra;
    public final Modifier modifier;

    /**
     * The first int argument is not stored. The second becomes kind, obj becomes payload and obj2
     * becomes extra.
     */
    public ProfileDispatchLambda(int i, int i2, Modifier modifier2, Object obj, Object obj2) {
        this.kind = i2;
        this.payload = obj;
        this.extra = obj2;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are derived from the constant 1 here, not from captured flags, and the final
        // branch replaces them with its own value.
        int t = RecomposeScopeImplKt.updateChangedFlags(1);
        if (i == 0) {

            ProfileScreenKt.ProfileTopBar(t, composer, this.modifier, (String) this.extra, (Function0) this.payload);
            return Unit.INSTANCE;
        } else if (i == 1) {
            InputKt.Input((InputModel.Section.Field.Input2) this.payload, (Function1) this.extra, (Modifier.Companion) this.modifier, composer, t);
            return Unit.INSTANCE;
        } else if (i == 2) {
            TalroVoBestMomentItemKt.TalroVoBestMomentItem((Highlight) this.extra, (Function0) this.payload, this.modifier, composer, t);
            return Unit.INSTANCE;
        } else if (i == 3) {
            ConnectedRoamingKt.ConnectedRoamingScreens((String) this.extra, (String) this.payload, (Modifier.Companion) this.modifier, composer, t);
            return Unit.INSTANCE;
        } else if (i == 4) {
            ActionsLayoutKt.ActionItem((NotificationAction) this.extra, (Function0) this.payload, this.modifier, composer, t);
            return Unit.INSTANCE;
        } else {
            // Every tag other than 0 through 4 lands here. It casts extra to the price plan model
            // and payload to the click handler.
            var state = (PricePlanServiceModel) this.extra;
            t = RecomposeScopeImplKt.updateChangedFlags(3457);
            DashboardServices.PricePlanDashboardService((Function1) this.payload, state, this.modifier, composer, t);
            return Unit.INSTANCE;

        }
    }

    /**
     * Here obj becomes extra and obj2 becomes payload. The first int and the boolean are not
     * stored.
     */
    public ProfileDispatchLambda(Object obj, Object obj2, Modifier modifier2, int i, int i2, boolean z) {
        this.kind = i2;
        this.extra = obj;
        this.payload = obj2;
        this.modifier = modifier2;
    }
}
