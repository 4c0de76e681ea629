/*
 * Singleton ObjectEncoder for RegistrySlotP3 values. Its static initialiser builds five
 * single-entry maps keyed by AddAccountClickListener.class, one per tag.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerI1 implements ObjectEncoder {
    public static final EventHandlerI1 INSTANCE = new EventHandlerI1();

    // Builds a property map for each field tag.
    static {
        // The tags run 1, 2, 4, 5, 6 with no entry for 3, so code added here should not assume
        // contiguous numbering. Every entry uses PricePlanPaymentHolder.DEFAULT as its second
        // argument.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(4, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(5, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(6, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // Input that is not a RegistrySlotP3 fails this cast with ClassCastException.
        RegistrySlotP3 payload = (RegistrySlotP3) value;
        throw null;
    }
}
