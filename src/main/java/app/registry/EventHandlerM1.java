/*
 * Singleton ObjectEncoder for PayloadT3 values. Its static initialiser creates five single-entry
 * maps, tagged 1 to 5, all keyed by AddAccountClickListener.class.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerM1 implements ObjectEncoder {
    /**
     * The shared instance. It exists before the tag maps below are built, because initialisation
     * follows source order.
     */
    public static final EventHandlerM1 INSTANCE = new EventHandlerM1();

    // Builds a property map for each field tag.
    static {
        // Each map is a fresh HashMap from HandlerFactory.singletonMap and goes to
        // TaggedFunction.unmodifiableCopy once per class loader.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(3, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(4, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(5, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // Input of another type fails here with ClassCastException.
        PayloadT3 payload = (PayloadT3) value;
        throw null;
    }
}
