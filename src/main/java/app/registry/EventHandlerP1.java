/*
 * Singleton ObjectEncoder for PayloadW3 values. Loading the class builds three one-entry maps with
 * tags 1 to 3.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerP1 implements ObjectEncoder {
    public static final EventHandlerP1 INSTANCE = new EventHandlerP1();

    // Builds a property map for each field tag.
    static {
        // The three maps differ only in tag number. Each is a new HashMap keyed by
        // AddAccountClickListener.class and given to TaggedFunction.unmodifiableCopy.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(3, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // Input that is not a PayloadW3 or null throws ClassCastException here.
        PayloadW3 payload = (PayloadW3) value;
        throw null;
    }
}
