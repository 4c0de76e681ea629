/*
 * Singleton ObjectEncoder for PayloadQ2 values. Loading the class builds three single-entry maps,
 * tagged 1 to 3, each keyed by AddAccountClickListener.class.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerH0 implements ObjectEncoder {
    public static final EventHandlerH0 INSTANCE = new EventHandlerH0();

    // Builds a property map for each field tag.
    static {
        // Each map is a fresh HashMap from HandlerFactory.singletonMap and is passed to
        // TaggedFunction.unmodifiableCopy. Static initialisers run in source order, so these calls
        // happen after INSTANCE is constructed but still inside class initialisation.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(3, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        PayloadQ2 payload = (PayloadQ2) value;
        throw null;
    }
}
