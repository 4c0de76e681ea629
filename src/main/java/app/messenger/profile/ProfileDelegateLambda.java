/*
 * Shared zero-argument lambda whose behavior is picked by the integer tag in size and applied to
 * one captured payload whose type depends on that tag. Depending on the tag, it returns the
 * payload itself, runs a callback or component action and returns Unit, builds a factory object or
 * parameters, compares a scroll position with its maximum, or counts notifications. Callers must
 * pair each tag with a payload of the matching type, because invoke casts without checking.
 */
package app.messenger.profile;

import androidx.compose.runtime.Y0_2;
import app.foundation.ScrollPosition;
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileActivity;
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileArgs;
import my.beeline.hub.ui.dashboard.DashboardFragment;
import my.beeline.selfservice.data.DataBase_Impl;
import my.beeline.selfservice.ui.buynumber.userdatainfo.UserDataInfoBuyNumberFragment;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSAStartProcessAfterVerificationLoaderFragment;
import my.beeline.selfservice.ui.changesim.authorized.paymentwebpage.CSAPaymentWebPageFragment;
import my.beeline.selfservice.ui.identification.IdentificationActivity;
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel;
import kotlin.jvm.functions.Function0;
import simply.balance.BalanceComponent;
import my.beeline.hub.feature.messenger.ui.profile.component.ProfileComponent;
import app.dashboard.NotificationList;
import app.di5.DashboardView;
import valvono.BaseValvoNoFragment2;
import compat.CompatHelper;
import kotlin.Lazy;
import kotlin.Unit;
import app.messenger.profile2.ProfileParameters;

public final class ProfileDelegateLambda implements Function0 {

    /**
     * Selects the branch in invoke. Tags 0 through 13 each have their own branch, and any other
     * value takes the final notification-count branch.
     */
    public final int size;
    /**
     * invoke casts this to the type the tag requires, so a mismatched pair throws
     * ClassCastException when invoked.
     */
    public final Object payload;


    public ProfileDelegateLambda(int i, Object obj) {
        this.size = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        // Tag 1 hands back the payload unchanged, so this instance acts as a constant supplier.
        if (this.size == 1) {
            return this.payload;
        }
        if (this.size == 5) {
            ((Function0) this.payload).invoke();
            return Unit.INSTANCE;
        } else if (this.size == 3) {
            ((BalanceComponent) this.payload).hideAttachInfo();
            return Unit.INSTANCE;
        } else if (this.size == 13) {

            var fragment = (DashboardFragment) this.payload;
            // Tag 13 resolves the fragment's lazy factory and creates the dashboard view. It
            // passes a back navigator tied to the activity's back-press dispatcher, plus method
            // references to the fragment's onAccountClick and handleSuperPowerConnection. The
            // fragment must be attached, because requireActivity throws otherwise.
            return ((DashboardView.Factory) ((Lazy) fragment.serviceLazy).getValue()).create(
                    CompatHelper.backNavigator(fragment, fragment.requireActivity().getOnBackPressedDispatcher()),

                    new DashboardFragment.OnAccountClickReference(1, fragment, DashboardFragment.class, "onAccountClick",
                            "onAccountClick(Lmy/beeline/hub/feature/header/api/HeaderComponent$AccountsState;)V", 0),
                    new DashboardFragment.SuperPowerConnectionReference(1, fragment, DashboardFragment.class, "handleSuperPowerConnection",
                            "handleSuperPowerConnection(Lmy/beeline/hub/coredata/models/ConnectedOrderWithBanner;)V", 0));

        } else if (this.size == 4) {
            ((ProfileComponent) this.payload).onPersonalDataClick();
            return Unit.INSTANCE;
        } else if (this.size == 6) {
            return DataBase_Impl.createAuthDao((DataBase_Impl) this.payload);
        } else if (this.size == 7) {
            return UserDataInfoBuyNumberFragment.createParameters((UserDataInfoBuyNumberFragment) this.payload);
        } else if (this.size == 8) {
            return CSAStartProcessAfterVerificationLoaderFragment.createParameters((CSAStartProcessAfterVerificationLoaderFragment) this.payload);
        } else if (this.size == 9) {
            CSAPaymentWebPageFragment cSAPaymentWebPageFragment = (CSAPaymentWebPageFragment) this.payload;
            return CSAPaymentWebPageFragment.observePaymentStatusOnViewCreated(cSAPaymentWebPageFragment);
        } else if (this.size == 10) {
            return IdentificationActivity.inflateBinding((IdentificationActivity) this.payload);
        } else if (this.size == 11) {
            return MNPOrderContentV2ViewModel.initPayment((MNPOrderContentV2ViewModel) this.payload);
        } else if (this.size == 12) {
            BaseValvoNoFragment2 baseValvoNoFragment22 = (BaseValvoNoFragment2) this.payload;
            // Tag 12 forwards a back press to the host activity. Like tag 13, it needs the
            // fragment to be attached.
            baseValvoNoFragment22.requireActivity().onBackPressed();
            return Unit.INSTANCE;
        } else if (this.size == 2) {
            var scrollPosition = (ScrollPosition) this.payload;
            // Tag 2 returns a Boolean that is true when the current scroll value read from
            // valueState equals maxValue. For example, 480 against a maximum of 480 gives true,
            // and 470 gives false.
            return ((Y0_2) scrollPosition.valueState).n() == scrollPosition.maxValue();
        } else if (this.size == 0) {
            var modelHolder = (MessengerProfileActivity) this.payload;
            // Tag 0 builds profile parameters from the activity's scope and the contact held in
            // its lazily read arguments.
            return new ProfileParameters(CompatHelper.activityScope(modelHolder),
                    ((MessengerProfileArgs) modelHolder.args.getValue()).contact);
        } else {
            // Any unlisted tag returns the notification count as an Integer, for example 0 for an
            // empty list.
            return ((NotificationList) this.payload).notifications.size();
        }

    }
}
