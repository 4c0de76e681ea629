/*
 * Function0 whose result depends on kind. Kind 0 gives Unit, kind 1 reads
 * ChatEventsManager.INSTANCE and then gives Unit, kind 2 gives the SolsaRixResponse serializer,
 * and any other value gives the NumberPurchaseMessage serializer.
 */
package app.connector.observers;

import com.talvotra.api.ChatEventsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse;
import my.beeline.selfservice.ui.buynumber.message.NumberPurchaseMessage;

public final class LazyValueProvider implements Function0 {
    public final int kind;

    public LazyValueProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Always builds kind 1, the ChatEventsManager branch.
     */
    public LazyValueProvider(String text, boolean flag) {
        this.kind = 1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    // Reading the instance makes sure the class is initialized.
                    ChatEventsManager chatEventsManager = ChatEventsManager.INSTANCE;
                    return Unit.INSTANCE;
                }
            case 2:
                return SolsaRixResponse.Companion.serializer();
            // Covers kinds 3 and above and also negative kinds.
            default:
                return NumberPurchaseMessage.serializer();
        }
    }
}
