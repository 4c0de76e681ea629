/*
 * Function2 that calls one of five composables again with two captured arguments and the captured
 * change flags, chosen by $switchingField. The types of the captured objects depend on the
 * selector, and invoke casts them to match; a mismatch throws ClassCastException. The second
 * Function2 argument is never read.
 */
package messenger.root;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import agreement.compose.ServiceAgreementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.DialogFragment;
import app.designsystem.text.TextKt;
import my.beeline.hub.ui.weldetec.telbera.component.TelbeRaDetailsComponentKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messenger.root2.DefaultMessengerComponent;
import my.beeline.hub.feature.splash.impl.DefaultSplashComponent;
import my.beeline.hub.feature.splash.impl.SplashContentKt;
import partners.agreement.PartnersAgreementContract;

public final class SwitchingComposableLambda implements Function2 {
    public final int $switchingField;
    public final Object $contactPermissionLauncher;
    public final Object $state;
    public final int $changed;

    /**
     * The parameter order (first, changed, second, selector) differs from field order.
     */
    public SwitchingComposableLambda(Object first, int changed, Object second, int switchingField) {
        this.$switchingField = switchingField;
        this.$contactPermissionLauncher = first;
        this.$state = second;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchingField = this.$switchingField;
        Composer composer = (Composer) o;
        // Selector 0 calls CheckContactPermission, 1 ServiceAgreementBody, 2 ProvideTextStyle, 3
        // TvodDescriptionDetails, and any other value SplashContent. For example, 7 draws
        // SplashContent.
        switch (switchingField) {
            case 0: {
                // Each case sets bit 0 of $changed before passing it through updateChangedFlags.
                int t$iv = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                MessengerRootKt.CheckContactPermission((DialogFragment) this.$contactPermissionLauncher, (DefaultMessengerComponent) this.$state, composer, t$iv);
                return Unit.INSTANCE;
            }
            case 1: {
                int t$iv = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Only this call passes an extra trailing int, fixed at 0.
                ServiceAgreementContentKt.ServiceAgreementBody((PartnersAgreementContract.State) this.$contactPermissionLauncher, (Modifier) this.$state, composer, t$iv, 0);
                return Unit.INSTANCE;
            }
            case 2: {
                int t$iv = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                // Here the second captured object is itself a composable Function2, passed on as
                // content.
                TextKt.ProvideTextStyle((TextStyle) this.$contactPermissionLauncher, (Function2) this.$state, composer, t$iv);
                return Unit.INSTANCE;
            }
            case 3: {
                int t$iv = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                TelbeRaDetailsComponentKt.TvodDescriptionDetails((String) this.$contactPermissionLauncher, (String) this.$state, composer, t$iv);
                return Unit.INSTANCE;
            }
            default: {
                int t$iv = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                SplashContentKt.SplashContent((DefaultSplashComponent) this.$contactPermissionLauncher, (Modifier) this.$state, composer, t$iv);
                return Unit.INSTANCE;
            }
        }
    }
}
