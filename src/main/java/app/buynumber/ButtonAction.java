/*
 * Wraps one of thirteen screen actions as a parameterless Kotlin function. The kind fixed at
 * construction picks a switch branch in invoke, and target is cast to the type that branch
 * expects. Branches that build something, such as a buy-number component, a flow, a string or a
 * helper result, return it; branches that only act return Unit.INSTANCE. A kind paired with a
 * target of the wrong type fails with ClassCastException when invoked, not when constructed.
 */
package app.buynumber;

import helpers.ActivityHelper;

import strings.HelperService;

import app.callbacks6.SubscriptionsViewModel;
import app.callbacks6.DatePickerAction;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.arkivanov.decompose.DefaultComponentContextBuilderKt;

import my.beeline.hub.utils.Event;

import kotlin.Unit;

import java.util.List;

import my.beeline.hub.feature.buynumber.BuyNumberActivity;
import my.beeline.hub.feature.buynumber.root.DefaultBuyNumberComponent;
import my.beeline.hub.feature.elmetix.api.ObbeFenArgs;
import my.beeline.hub.feature.elmetix.ui.ObbeFenActivity;
import my.beeline.hub.feature.forteCard.impl.ForteCardActivity;
import my.beeline.hub.feature.partners.impl.webview.PartnersPaymentWebViewActivity;
import my.beeline.selfservice.ui.buynumber.face.FreeNPBiometryFragment;
import my.beeline.selfservice.ui.buynumber.priceplan.ready.VelveRiaV3Fragment;
import my.beeline.selfservice.ui.mnp.numberinput.MNPPhoneInputFragment;

import pin.PinViewModel;

import zenlalin.ZenlaLinPresenter;

import weldetec.WeldeTecFlow;

import app.dispatch.CallbackDispatcher;

import app.forte.ui.OnBackAlertDialogFragment;

/**
 * Zero-argument action; {@code kind} selects which screen action runs on {@code target}.
 */
public final class ButtonAction implements kotlin.jvm.functions.Function0 {

    /**
     * Branch selector: 0 to 11 pick the explicit cases, and any other value, negative or above 11,
     * falls to the default branch that dismisses an alert dialog.
     */
    public final int kind;
    /**
     * Receiver of the action; its runtime type must match the branch chosen by kind, for example a
     * PinViewModel for kind 3 and a List for kind 4.
     */
    public final Object target;

    public ButtonAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object t = target;
        switch (kind) {
            case 0: {
                int mode = BuyNumberActivity.$stable;
                // Builds a fresh buy-number component on every call from the activity's component
                // context, passing false and a supplier that always answers true.
                return new DefaultBuyNumberComponent(DefaultComponentContextBuilderKt.defaultComponentContext((BuyNumberActivity) t, false, () -> Boolean.TRUE));
            }
            case 1:
                // Reads a string resource by its numeric id through the helper's context and
                // returns the text itself.
                return ((HelperService) t).context.getString(2132017939);
            case 2: {
                ((SubscriptionsViewModel) t).navigationEvents.postValue(new Event<>(DatePickerAction.CLOSE));
                // Side-effect cases return the shared Unit.INSTANCE value rather than a result.
                return Unit.INSTANCE;
            }
            case 3: {
                ((PinViewModel) t).onAction(PinViewModel.PinAction.BiometryCancel.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4:
                // Returns whatever ActivityHelper.fromList builds from the list; the raw List cast
                // accepts any element type.
                return ActivityHelper.fromList((List) t);
            case 5: {
                ((ZenlaLinPresenter) t).onBackClicked();
                return Unit.INSTANCE;
            }
            case 6: {
                ObbeFenActivity activity = ((ObbeFenActivity) t);
                // The factory comes from the activity's lazyService cast to kotlin.Lazy, so
                // getValue creates it on first access only and reuses it afterwards.
                WeldeTecFlow.FlowFactory factory = ((WeldeTecFlow.FlowFactory) ((kotlin.Lazy) activity.lazyService).getValue());
                // The flow receives the activity's component context, a CallbackDispatcher built
                // with 13 and the activity, and the ObbeFenArgs read from lazyFirst.
                return factory.create(DefaultComponentContextBuilderKt.defaultComponentContext(activity, false, () -> Boolean.TRUE), new CallbackDispatcher(13, activity),
                        (ObbeFenArgs) activity.lazyFirst.getValue());
            }
            case 7: {
                PartnersPaymentWebViewActivity activity = ((PartnersPaymentWebViewActivity) t);
                // Result code 0 is Activity.RESULT_CANCELED; it is set before finish so the
                // calling screen receives it.
                activity.setResult(0);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 8:
                // Cases 8 to 10 only delegate to static helpers on the fragment and return their
                // results unchanged.
                return FreeNPBiometryFragment.popBackStackFromFaceResult((FreeNPBiometryFragment) t);
            case 9:
                return VelveRiaV3Fragment.viewModelParameters((VelveRiaV3Fragment) t);
            case 10:
                return MNPPhoneInputFragment.clearNumberInputResult((MNPPhoneInputFragment) t);
            case 11: {
                int mode = ForteCardActivity.$stable;
                OnBackAlertDialogFragment dialog = new OnBackAlertDialogFragment();
                FragmentManager manager = ((ForteCardActivity) t).getSupportFragmentManager();
                // getClass() throws NullPointerException if the fragment manager is null, before
                // any transaction is opened.
                manager.getClass();
                FragmentTransaction transaction = manager.beginTransaction();
                // The dialog's class name serves as its fragment tag, so a later lookup by tag can
                // find this dialog.
                String tag = OnBackAlertDialogFragment.class.getName();
                // show(transaction, tag) adds the dialog and commits the transaction itself, so no
                // separate commit follows.
                dialog.show(transaction, tag);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 12 or any value outside 0 to 11; target must then be the alert
                // dialog itself.
                OnBackAlertDialogFragment dialog = ((OnBackAlertDialogFragment) t);
                dialog.dismiss();
                // Dismisses first, then finishes the host activity; requireActivity throws
                // IllegalStateException if the dialog is no longer attached.
                dialog.requireActivity().finish();
                return Unit.INSTANCE;
            }
        }
    }
}
