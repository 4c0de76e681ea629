/*
 * Supplies one shared ObjectEncoder for MessageSix values. Loading the class builds ProtobufConfig
 * maps keyed by ProtobufAnnotation.class, the key ProtobufDataEncoder reads back with getProperty.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;
import app.support.MapHelpers;

import java.io.IOException;

public final class MessageEncoderSix
    implements ObjectEncoder
{

    public static final MessageEncoderSix INSTANCE = new MessageEncoderSix();

    // Field configurations 1-3 are built when the class loads; the results are not kept.
    static
    {
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context)
        throws IOException
    {
        // Any non-null argument that is not a MessageSix fails this cast with ClassCastException.
        MessageSix message = (MessageSix)obj;
        throw null;
    }
}
