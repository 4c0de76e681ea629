/*
 * Holds the class-keyed maps of object encoders and value encoders that ProtobufDataEncoder takes
 * in its constructor, plus the encoder used when neither map has an entry.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;
import app.encoders.config.EncoderConfig;

import java.util.HashMap;

public final class EncoderRegistry2
    implements EncoderConfig
{

    /**
     * Shared by every registry, so all instances fall back to this one object.
     */
    public static final UnsupportedTypeEncoder FALLBACK_ENCODER = new UnsupportedTypeEncoder();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final UnsupportedTypeEncoder fallbackEncoder;

    // Registering an object encoder drops any value encoder for the same type.
    @Override
    public final EncoderConfig registerEncoder(Class type, ObjectEncoder encoder)
    {
        objectEncoders.put(type, encoder);
        valueEncoders.remove(type);
        return this;
    }

    public EncoderRegistry2()
    {
        fallbackEncoder = FALLBACK_ENCODER;
    }
}
