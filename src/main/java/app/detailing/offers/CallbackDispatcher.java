/*
 * One adapter object implements several unrelated one-method callback interfaces, selected by an
 * integer type and paired with a single target. Each interface method reads type, or ignores it,
 * to choose which static helper receives target and the incoming argument, and it casts target to
 * the class that helper needs. A dispatcher is therefore only valid when called through the
 * interface matching its type. Called through another interface, it can fall into a default branch
 * and fail on the cast. The then method does not use type at all: it turns a Task's Bundle into a
 * registration string or an IOException.
 */
package app.detailing.offers;

import app.lambda.ClickCallback;
import app.lambda.ModuleScopeAction;

import app.fmc.constructor2.DelegatingFunction1;

import app.capture.CaptureRequestTracker;
import app.continuation.TaskContinuation;
import app.events.ListenerRegistry;
import app.handlers.ResultHandler;
import kotlin.Lazy;
import app.player.PlayerEvents;
import app.reflect.PropertyRef;
import app.rx.BinaryMessageHandler;
import app.rx.ObservableFunction;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.PlaybackException;
import androidx.media3.session.PlayerInfo;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.MediaControllerImplBase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import my.beeline.hub.data.repository.velviVia.DorteDorRepositoryImpl;
import my.beeline.hub.data.repository.core.account.AccountRepositoryImpl;
import my.beeline.selfservice.data.IdDataOrMnpPaymentInvoker;
import my.beeline.selfservice.data.repository.changesim.ChangeSimAuthorizedRepositoryImpl;
import my.beeline.selfservice.data.repository.changesim.ChangeSimRepositoryImpl;
import my.beeline.selfservice.data.repository.mnp.MnpRepositoryImpl;
import my.beeline.selfservice.data.repository.numbers.NumbersRepositoryImpl;
import my.beeline.selfservice.ui.buynumber.numbers.NumbersFragment;
import my.beeline.selfservice.ui.buynumber.numbers.NumbersViewModel;
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2Fragment;
import my.beeline.selfservice.ui.buynumber.payment.SmartSimPaymentViewModel;
import my.beeline.selfservice.ui.buynumber.paymentwebpage.PaymentViewModel;
import my.beeline.selfservice.ui.buynumber.priceplan.constructor.PricePlanConstructorViewModel;
import my.beeline.selfservice.ui.buynumber.purchaseloader.NumberPurchaseLoaderViewModel;
import my.beeline.selfservice.ui.changesim.authorized.loader.CSALoaderViewModel;
import my.beeline.selfservice.ui.deliveryform.DeliveryFormBaseViewModel;
import my.beeline.selfservice.ui.face.EmailFaceVerificationViewModel;
import my.beeline.selfservice.ui.mnp.esim.MNPEsimViewModel;
import my.beeline.selfservice.ui.mnp.mnploader.MNPLoaderViewModel;
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentViewModel;
import my.beeline.selfservice.ui.mnp.usercontact.MNPUserContactViewModel;

import org.jivesoftware.smack.debugger.SmackDebugger;
import org.jivesoftware.smack.util.ReaderListener;

public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener, CallbackToFutureAdapter.Resolver, TaskContinuation, ListenerRegistry.Event, MediaControllerImplBase.RemoteSessionTask, ObservableFunction, BinaryMessageHandler, ReaderListener {

    /**
     * Branch selector read by accept, apply, invoke and onRefresh. Each method treats any value it
     * does not list as its default branch, so an unexpected type is not rejected but routed to
     * that method's last handler.
     */
    public final int type;

    /**
     * Object the chosen branch acts on. Its runtime class must match the cast that branch applies,
     * for example a ResultHandler for accept type 9, or the cast throws ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Consumer path: the value is relayed with target to a static helper of the owning
        // repository or view model, and nothing is returned.
        switch (this.type) {
            case 9:
                DorteDorRepositoryImpl.getServiceHistoryRelay1((ResultHandler) this.target, obj);
                return;
            case 10:
                AccountRepositoryImpl.relayFttbDetailsResult((DelegatingFunction1) this.target, obj);
                return;
            case 13:
                NumbersViewModel.invokeGoldenNumbersConsumer((ResultHandler) this.target, obj);
                return;
            case 15:
                SmartSimPaymentViewModel.acceptNumberResult((ModuleScopeAction) this.target, obj);
                return;
            case 16:
                PaymentViewModel.consumePaymentWebPageSuccess((ClickCallback) this.target, obj);
                return;
            case 17:
                PricePlanConstructorViewModel.acceptCustomTariffSecond((ResultHandler) this.target, obj);
                return;
            case 18:
                NumberPurchaseLoaderViewModel.relayPurchaseResult((DelegatingFunction1) this.target, obj);
                return;
            case 20:
                DeliveryFormBaseViewModel.acceptNecessaryDataError((ResultHandler) this.target, obj);
                return;
            case 21:
                EmailFaceVerificationViewModel.notifyResult((ResultHandler) this.target, obj);
                return;
            case 22:
                MNPEsimViewModel.dispatchCertificateLoading((ResultHandler) this.target, obj);
                return;
            case 23:
                MNPLoaderViewModel.acceptTransformConsumer((ResultHandler) this.target, obj);
                return;
            // Any type not listed above ends here, for example 6, which belongs to apply. That
            // value is then cast to ResultHandler.
            default:
                MNPUserContactViewModel.invokeErrorHandler((ResultHandler) this.target, obj);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Mapping path: the helper's return value becomes the mapped result, so the helper
        // determines what a given input produces.
        switch (this.type) {
            case 6:
                return ChangeSimAuthorizedRepositoryImpl.mapNewEsimCertificateResult((ResultHandler) this.target, obj);
            case 7:
                return ChangeSimRepositoryImpl.mapChangeSimResult((ResultHandler) this.target, obj);
            case 8:
                return MnpRepositoryImpl.invokeSendDocumentPhoto((ResultHandler) this.target, obj);
            case 11:
                return NumbersRepositoryImpl.mapNumbersResult((ResultHandler) this.target, obj);
            case 19:
                return CSALoaderViewModel.applyCheckStatusMapper((ModuleScopeAction) this.target, obj);
            // The default branch expects an IdDataOrMnpPaymentInvoker target, unlike the
            // ResultHandler used by most other branches.
            default:
                return MNPPaymentViewModel.mapReferenceRequest((IdDataOrMnpPaymentInvoker) this.target, obj);
        }
    }

    /**
     * Any RemoteException thrown by the session propagates to the caller untouched.
     */
    @Override
    public final void run(IMediaSession session, int i) throws RemoteException {
        // Ignores type. target must be an MediaControllerImplBase.
        session.L1(((MediaControllerImplBase) this.target).c, i);
    }

    /**
     * The tracker keeps the completer so the future can be completed later.
     * CallbackToFutureAdapter uses the returned string only as a debug label for that future.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CaptureRequestTracker) this.target).completer = completer;
        return "RequestCompleteFuture";
    }

    @Override
    public final void invoke(Object obj) {
        // Type 3 reports an update from a PlayerInfo target. Every other type treats target as a
        // PlaybackException and reports it as an error.
        switch (this.type) {
            case 3:
                ((PlayerEvents.Listener) obj).onUpdate(((PlayerInfo) this.target).p.a);
                return;
            default:
                ((PlayerEvents.Listener) obj).onError((PlaybackException) this.target);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        Object obj = this.target;
        // Type 0 only reads the fragment's Lazy view model, which creates it on first access. Type
        // 12 and every other type hand the refresh to the fragment's own static handler.
        switch (this.type) {
            case 0:
                PropertyRef<Object>[] properties = OffersFragment.bindingProperties;
                ((OfferViewModel) ((Lazy) ((OffersFragment) obj).viewModel).getValue()).getClass();
                return;
            case 12:
                NumbersFragment.onRefreshRequested((NumbersFragment) obj);
                return;
            default:
                OrderContentV2Fragment.onRefreshRequested((OrderContentV2Fragment) obj);
                return;
        }
    }

    @Override
    public final void read(String str) {
        // Each string read is forwarded with the debugger as target, and type is ignored.
        SmackDebugger.c((SmackDebugger) this.target, str);
    }

    @Override
    public final Object then(Task task) throws IOException {
        // getResult rethrows a task failure that is an IOException as is. Any other failure
        // surfaces as a RuntimeExecutionException instead.
        Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle != null) {
            // This key is checked first, so a registration id is returned even when the bundle
            // also carries unregistered or error.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            // The unregistered value is returned as a normal result, the same way a registration
            // id is.
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            String string3 = bundle.getString("error");
            // RST is mapped to INSTANCE_ID_RESET before the generic branch, so callers never see
            // the raw code.
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            } else if (string3 != null) {
                throw new IOException(string3);
            } else {
                // A bundle holding none of the three keys is logged with a stack trace. It is then
                // reported with the same SERVICE_NOT_AVAILABLE message as a missing bundle.
                Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        } else {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
    }
}
