/*
 * Packs one of five no-argument click actions into a single Function0, chosen by variant, with
 * receiver and argument cast to what that variant needs. Variant 0 routes an action button's URL
 * through the MnpFaceViewModel: known links launch ProcessStatusCollector or MnpESimCertificateJob
 * in the view model's scope, anything else resets navigation to a new root chain. Variants 1 and 4
 * pass the argument to a one-argument callback, 2 calls a two-argument callback with TRUE and a
 * price plan, and 3 opens the phone dialer.
 */
package mnp.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlinx.coroutines.CoroutineScope;

import app.fmc.constructor.AvailableFmcPricePlan;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.data.models.selfservice.ActionButton;
import my.beeline.hub.feature.elmetix.domain.WeldeTecOrder;

import navigation4.Router;

public final class ActionClickLambda implements Function0 {
    /**
     * Selects the branch in invoke(); any value other than 0 to 3 takes the default branch, which
     * expects a Function1 and an OrderStatus.
     */
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public ActionClickLambda(Object receiver, int variant, Object argument) {
        this.variant = variant;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String url = ((ActionButton) this.argument).getUrl();
                // A string switch throws on null, so a button without a URL becomes an empty
                // string, which matches no case and falls to the default new root chain.
                if (url == null) {
                    url = "";
                }
                MnpFaceViewModel mnpFaceViewModel = ((MessageComponentImpl) this.receiver).viewModel;
                mnpFaceViewModel.getClass();
                Router router = mnpFaceViewModel.router;
                CoroutineScope coroutineScope = mnpFaceViewModel.scope;
                switch (url) {
                    case "https://links.example/mnpv2-status":
                        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new ProcessStatusCollector(mnpFaceViewModel).collect(continuation));
                        break;
                    case "https://links.example/start":
                        router.newRootChain();
                        break;
                    case "https://links.example/order-content":
                        BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (scope, continuation) -> new MnpESimCertificateJob(mnpFaceViewModel).invoke(continuation));
                        break;
                    default:
                        router.newRootChain();
                        break;
                }
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.receiver).invoke(this.argument);
                return Unit.INSTANCE;
            case 2:
                ((Function2) this.receiver).invoke(Boolean.TRUE, (AvailableFmcPricePlan) this.argument);
                return Unit.INSTANCE;
            case 3:
                Intent intent = new Intent("android.intent.action.DIAL");
                // Example: argument 5551234 gives data tel:5551234, so the dialer opens with the
                // number filled in but no call is placed.
                intent.setData(Uri.parse("tel:" + ((String) this.argument)));
                ((Context) this.receiver).startActivity(intent);
                return Unit.INSTANCE;
            default:
                ((Function1) this.receiver).invoke((WeldeTecOrder.OrderStatus) this.argument);
                return Unit.INSTANCE;
        }
    }
}
