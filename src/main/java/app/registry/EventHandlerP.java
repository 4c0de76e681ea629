/*
 * Singleton ObjectEncoder for PayloadK values with the largest tag set here. Its static block
 * builds seven single-entry maps, tags 1 through 7, each keyed by AddAccountClickListener.class.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerP implements ObjectEncoder {
    /**
     * The shared instance, constructed before the static block runs, following source order.
     */
    public static final EventHandlerP INSTANCE = new EventHandlerP();

    // Builds a property map for each field tag.
    static {
        // Each call creates a fresh HashMap through HandlerFactory.singletonMap, pairing its tag
        // with PricePlanPaymentHolder.DEFAULT, and hands it to TaggedFunction.unmodifiableCopy.
        // The JVM performs this once per class loader and serialises it across threads.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(3, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(4, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(5, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(6, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(7, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // The cast throws ClassCastException unless value is a PayloadK or null.
        PayloadK payload = (PayloadK) value;
        throw null;
    }
}
