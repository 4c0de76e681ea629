/*
 * Packs ten small UI actions into one Function0: the constructor stores an integer kind and two
 * captured objects, and invoke switches on kind to cast them and run the matching action. The
 * actions include scrolling a lazy list in a coroutine, stopping a scan, closing a modal sheet,
 * forwarding a dictionary, category, SOC, service list or deeplink to a callback, and showing a
 * toast before launching crashAfterDelay. Each kind must be paired with objects of the types its
 * branch casts to, or invoke fails with ClassCastException.
 */
package app.di.modules;

import android.content.Context;
import android.widget.Toast;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListState;
import devpanel.CrashDelayContinuationKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import my.beeline.android.syritro.features.diagnostic.ui.SyriTroProcessViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import my.beeline.hub.data.models.offers.BottomSheetItem;
import my.beeline.hub.data.models.offers.PriorityService;
import my.beeline.hub.data.models.superpower.SuperPower;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrderCategory;
import my.beeline.selfservice.entity.Dictionary;
import my.beeline.selfservice.ui.new_.welrenor.ListKt;
import app.popup.ModalSheetState;
import kotlinx.coroutines.BuildersKt;
import solsarix.details.OnCloseSheetCoroutine;
import app.shop.model.CostCashbackModel;

/** Runs the action selected by {@code kind} on the captured payload and target. */
public final class ActionDispatcher implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Fixes kind to 3, the sheet-closing branch. This constructor takes the scope before the sheet
     * state.
     */
    public ActionDispatcher(CoroutineScope target, ModalSheetState payload) {
        this.kind = 3;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The first argument becomes payload and the third becomes target, the reverse of the
     * two-argument constructor's order. Swapping them sends the wrong object to each cast.
     */
    public ActionDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        // Kinds 9 and above, and negative kinds, all fall to the default branch, which forwards a
        // cashback deeplink.
        switch (this.kind) {
            case 0:
                LazyListState listScrollController = (LazyListState) this.payload;
                // The flag is returned whatever happens, so the caller learns whether a scroll was
                // started. At the end of the list nothing is launched and false comes back.
                boolean zD = listScrollController.getCanScrollForward();
                if (zD) {
                    ScrollDownActionLambda scrollDownActionLambda = new ScrollDownActionLambda(listScrollController);
                    BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> scrollDownActionLambda.invoke((Continuation) continuation));
                }
                return Boolean.valueOf(zD);
            case 1:
                SyriTroProcessViewModel syriTroProcessViewModel = (SyriTroProcessViewModel) this.payload;
                // The scan is stopped before the target callback runs.
                syriTroProcessViewModel.stopFullScan();
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.payload).invoke((Dictionary) this.target);
                return Unit.INSTANCE;
            case 3:
                // launch does not wait for the coroutine, so invoke returns Unit without waiting
                // for the sheet-closing coroutine to finish.
                OnCloseSheetCoroutine onCloseSheetCoroutine = new OnCloseSheetCoroutine((ModalSheetState) this.payload);
                BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, onCloseSheetCoroutine);
                return Unit.INSTANCE;
            case 4:
                List<BottomSheetItem> serviceItems = ((PriorityService) this.payload).getServiceItems();
                // A null item list skips the callback rather than passing null on.
                if (serviceItems != null) {
                    ((Function1) this.target).invoke(serviceItems);
                }
                return Unit.INSTANCE;
            case 5:
                // The toast is shown on the calling thread before the coroutine is launched in the
                // target scope.
                Toast.makeText((Context) this.payload, "💥💥💥", Toast.LENGTH_SHORT).show();
                BuildersKt.launch((CoroutineScope) this.target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) (scope, continuation) -> CrashDelayContinuationKt.crashAfterDelay((Continuation) continuation));
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.payload).invoke((WeldeTecOrderCategory) this.target);
                return Unit.INSTANCE;
            case 7:
                // Unlike the other branches, this returns whatever onItemSelected returns instead
                // of Unit.
                return ListKt.onItemSelected((String) this.target, (Function1) this.payload);
            case 8:
                String soc = ((SuperPower) this.payload).getSoc();
                // Same guard as kind 4: a power with a null SOC never reaches the callback.
                if (soc != null) {
                    ((Function1) this.target).invoke(soc);
                }
                return Unit.INSTANCE;
            default:
                // Unlike kinds 4 and 8, there is no null check here, and the deeplink goes to the
                // callback as returned.
                String cashbackInfoDeeplink = ((CostCashbackModel) this.target).getCashbackInfoDeeplink();
                ((Function1) this.payload).invoke(cashbackInfoDeeplink);
                return Unit.INSTANCE;
        }
    }
}
