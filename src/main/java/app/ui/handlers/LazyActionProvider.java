/*
 * Function0 that bundles many small deferred actions and value factories over one untyped target,
 * one per kind. Some cases build objects, such as the quick actions component, sheet texts, Koin
 * parameters or screen arguments. The others perform a navigation or lifecycle step and return
 * Unit. Callers must pair each kind with the target type its case casts to, and a mismatch throws
 * ClassCastException only when invoke runs. The second constructor fixes kind 5 for a
 * ChangeContactInfoController.
 */
package app.ui.handlers;

import android.os.BaseBundle;
import android.os.Parcelable;

import androidx.compose.runtime.MutableState;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.fragment.app.Fragment;

import my.beeline.hub.feature.agnostic.presentation.stub.AgnosticStubActivity;
import my.beeline.hub.feature.esim.ESimComponentImpl;
import my.beeline.hub.feature.messenger.ui.chat.MessengerChatActivity;
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentWebPageFragment;
import my.beeline.selfservice.ui.buynumber.userdataregister.UserDataRegisterFragment;
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity;
import my.beeline.selfservice.ui.mnp.mnploader.MNPRetryLoaderFragment;
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment;

import com.arkivanov.decompose.DefaultComponentContextBuilderKt;
import com.arkivanov.decompose.router.stack.StackNavigatorExtKt;
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.DefaultPaymentsQuickActionsComponent;
import my.beeline.hub.ui.weldetec.changecontact.ChangeContactInfoController;
import app.gartadex.OrderComponentImpl;
import app.popup.ModalSheetValue;
import app.reorderable.ActionRowState;
import my.beeline.hub.ui.dashboard.sheet.AddressVerificationBottomSheet;
import my.beeline.hub.ui.dashboard.sheet.SheetTexts;
import consumption.ConsumptionContract;
import game.ui.flip.MainGameFragment;

public final class LazyActionProvider implements Function0 {

    public final int kind;
    public final Object target;

    public LazyActionProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {
                Fragment fragment = (FavoritesFragment) target;
                // Builds the quick actions component with a component context tied to the fragment
                // and its activity's back-press dispatcher, plus two fragment-bound callbacks;
                // requireActivity throws if the fragment is not attached.
                return new DefaultPaymentsQuickActionsComponent(DefaultComponentContextBuilderKt.defaultComponentContext(fragment, fragment.requireActivity().getOnBackPressedDispatcher(), false, () -> Boolean.TRUE), new FunctionDispatcher(0, fragment), new DispatchingAction(0, fragment));
            }
            case 1: {
                AgnosticStubActivity activity = (AgnosticStubActivity) target;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                AddressVerificationBottomSheet sheet = (AddressVerificationBottomSheet) target;

                // The four labels are looked up through the sheet's LocalizationManager only when
                // invoke runs, in the order title, description, check button, cancel.
                return new SheetTexts(
                        sheet.getLocalizationManager().getString("telco.fix-connectivity-check.sheet.title"),
                        sheet.getLocalizationManager().getString("telco.fix-connectivity-check.sheet.description"),
                        sheet.getLocalizationManager().getString("telco.fix-connectivity-check.sheet.check-button"),
                        sheet.getLocalizationManager().getString("cancel")
                );
            }
            case 3: {
                MutableState pages = (MutableState) target;
                // Returns the page count of the ConsumptionState held at call time, as a boxed
                // Integer.
                return ((ConsumptionContract.ConsumptionState) pages.getValue()).pages.size();
            }
            case 4: {
                OrderComponentImpl orderComponent = (OrderComponentImpl) target;
                orderComponent.onConfirmClicked();
                return Unit.INSTANCE;
            }

            case 5: {
                ((ChangeContactInfoController) target).onBackPressed();
                return Unit.INSTANCE;
            }

            case 6: {
                // Only checks target for null: getClass throws NullPointerException on null, and
                // otherwise nothing happens.
                target.getClass();
                return Unit.INSTANCE;
            }
            case 7: {
                // getActivity returns null when the fragment is not attached to an activity, and
                // then the back press is skipped.
                androidx.fragment.app.FragmentActivity activity = ((MainGameFragment) target).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return Unit.INSTANCE;
            }
            case 8:
                return ((ActionRowState) target).compute();
            case 9:{
                // Pops the top entry of the ESimComponentImpl navigation stack, leaving pop's
                // completion argument at its default.
                StackNavigatorExtKt.pop$default(((ESimComponentImpl)target).getNavigation(), null, 1, null);
                return Unit.INSTANCE;
            }
            case 10:
                ((PaymentWebPageFragment) target).retryPaymentWebPage();
                return Unit.INSTANCE;
            case 11:
                ((UserDataRegisterFragment) target).finishActivity();
                return Unit.INSTANCE;
            case 12:
                // Wraps the OTP activity's intent extras, which may be null, as Koin injection
                // parameters.
                return org.koin.core.parameter.ParametersHolderKt.parametersOf(((OTPActivity) target).getIntent().getExtras());
            case 13:
                ((MNPRetryLoaderFragment) target).goBack();
                return Unit.INSTANCE;
            case 14:
                ((MNPPaymentWebPageFragment) target).recheckPaymentStatus();
                return Unit.INSTANCE;
            case 15: {
                // Args is required, so a missing Args extra fails at once with
                // IllegalArgumentException instead of returning null.
                Parcelable parcelableExtra = ((MessengerChatActivity) target).getIntent().getParcelableExtra("Args");
                if (parcelableExtra != null) {
                    return (MessengerChatActivity.Args) parcelableExtra;
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            case 16: {
                // Returns the IDENTIFICATION_ACTION argument, or IDENTIFICATION_LS_ROUTER when the
                // fragment has no arguments or the key is absent.
                BaseBundle arguments = ((Fragment) target).getArguments();
                if (arguments != null) {
                    String string = arguments.getString("IDENTIFICATION_ACTION");
                    if (string != null) {
                        return string;
                    }
                }
                return "IDENTIFICATION_LS_ROUTER";
            }
            // Any kind not matched above, negative values included, asks the Function1 target to
            // move to ModalSheetValue.Expanded.
            default: {
                ModalSheetValue f = ModalSheetValue.Expanded;
                ((Function1) target).invoke(f);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut for kind 5, which calls onBackPressed on the controller.
     */
    public LazyActionProvider(ChangeContactInfoController controller) {
        this.kind = 5;
        this.target = controller;
    }
}
