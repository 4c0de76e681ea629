/*
 * Singleton ObjectEncoder for PayloadR2 values. Loading the class builds four single-entry maps
 * with tags 1 to 4, each keyed by AddAccountClickListener.class and paired with
 * PricePlanPaymentHolder.DEFAULT.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerI0 implements ObjectEncoder {
    /**
     * The one shared instance. It is created before the static block runs because initialisers
     * execute in textual order.
     */
    public static final EventHandlerI0 INSTANCE = new EventHandlerI0();

    // Builds a property map for each field tag.
    static {
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(3, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(4, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // Any value that is not a PayloadR2 fails this cast with ClassCastException.
        PayloadR2 payload = (PayloadR2) value;
        throw null;
    }
}
