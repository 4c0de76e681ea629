/*
 * One Function2 dispatches to six unrelated composables by kind, casting the receiver and content
 * fields to the types the chosen target needs. Each branch calls its target with the composer and
 * a changed value from updateChangedFlags, then returns Unit. The caller must pair the kind with
 * matching objects: a wrong pairing fails with ClassCastException at invoke time, and any kind
 * above 4 falls into the delivery-component branch.
 */
package app.address;

import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import my.beeline.hub.ui.weldetec.constructor.fmc.TvChannel;
import app.fmc.constructor2.HomeTvComponentKt;
import app.alnevia.MusicScreens;
import delivery.DeliveryComponentImpl;
import weldetec.changepassword.ChangePasswordPresenter;
import weldetec.changepassword.WeldeTecChangePasswordScreenKt;
import quaretec.MovingRootState;
import dalnovia.ui.QuareTecRootContentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaggedComposableLambda implements Function2 {

    /**
     * First argument of the selected target: a component, screen holder, presenter, root state or
     * channel, depending on kind.
     */
    public final Object receiver;
    /**
     * Usually the Modifier for the target. For kind 4 it is a Function1 callback, and for kind 1
     * it must be the Modifier.Companion object itself.
     */
    public final Object content;
    public final int kind;

    public TaggedComposableLambda(Object receiver, int i, Object content, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();

        switch (kind) {
            case 0: {
                AddressComponent comp = (AddressComponent) receiver;
                Modifier mod = (Modifier) content;
                // Each branch passes its own fixed constant to updateChangedFlags, and the target
                // receives that result rather than the incoming changed value.
                int value = RecomposeScopeImplKt.updateChangedFlags(49);
                AddressScreenKt.AddressScreen(comp, mod, composer, value);
                break;
            }
            case 1: {
                MusicScreens screen = (MusicScreens) receiver;
                Modifier.Companion mod = (Modifier.Companion) content;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                screen.HitterBannerScreen(mod, composer, value);
                break;
            }
            case 2: {
                ChangePasswordPresenter presenter = (ChangePasswordPresenter) receiver;
                Modifier mod = (Modifier) content;
                int value = RecomposeScopeImplKt.updateChangedFlags(49);
                WeldeTecChangePasswordScreenKt.Screen(presenter, mod, composer, value);
                break;
            }
            case 3: {
                MovingRootState state = (MovingRootState) receiver;
                Modifier mod = (Modifier) content;
                int value = RecomposeScopeImplKt.updateChangedFlags(49);
                QuareTecRootContentKt.rootContent(state, mod, composer, value);
                break;
            }
            case 4: {
                TvChannel channel = (TvChannel) receiver;
                Function1 callback = (Function1) content;
                int value = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeTvComponentKt.PopulateTvChannel(channel, callback, composer, value);
                break;
            }
            default: {
                // The default branch also catches any unknown kind, so a new case must be added
                // before it to be reached.
                DeliveryComponentImpl component = (DeliveryComponentImpl) receiver;
                Modifier mod = (Modifier) content;
                int value = RecomposeScopeImplKt.updateChangedFlags(7);
                component.renderContent(mod, composer, value);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
