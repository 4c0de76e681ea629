/*
 * Zero-argument function whose result is picked by the classId fixed at construction: id 2 returns
 * the serializer of SolsaRixAddSimRequest, and any other id returns Unit without doing any work.
 */
package app.chat;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest;

public final class AddSimAction implements Function0 {
    public final int classId;

    public AddSimAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SolsaRixAddSimRequest.Companion.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
