/*
 * Singleton ObjectEncoder for PayloadV3 values. Loading the class builds two tagged maps, tags 1
 * and 2.
 */
package app.registry;

import app.encoding.ObjectEncoder;
import app.formatting.TaggedFunction;
import java.io.IOException;

public final class EventHandlerO1 implements ObjectEncoder {
    public static final EventHandlerO1 INSTANCE = new EventHandlerO1();

    // Builds a property map for each field tag.
    static {
        // Both maps share the AddAccountClickListener.class key, so each holds one entry, built
        // once per class loader.
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(1, PricePlanPaymentHolder.DEFAULT)));
        TaggedFunction.unmodifiableCopy(HandlerFactory.singletonMap(AddAccountClickListener.class, new HandlerEntry(2, PricePlanPaymentHolder.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object objectEncoderContext) throws IOException {
        // Non-PayloadV3 input fails this cast with ClassCastException.
        PayloadV3 payload = (PayloadV3) value;
        throw null;
    }
}
