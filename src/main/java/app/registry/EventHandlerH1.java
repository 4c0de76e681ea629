/*
 * Singleton ObjectEncoder for RegistrySlotO3 values whose class initialisation builds one tagged
 * map, with tag 1.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerH1 implements ObjectEncoder {
    public static final EventHandlerH1 INSTANCE = new EventHandlerH1();

    // Builds a property map for each field tag.
    static {
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // The cast throws ClassCastException when value is not a RegistrySlotO3, and lets a null
        // value through unchanged.
        RegistrySlotO3 payload = (RegistrySlotO3) value;
        throw null;
    }
}
