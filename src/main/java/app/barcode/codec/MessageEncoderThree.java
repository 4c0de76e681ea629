/*
 * Supplies one shared ObjectEncoder for MessageThree values, and builds ProtobufConfig maps keyed
 * by ProtobufAnnotation.class when the class loads.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;
import app.support.MapHelpers;

import java.io.IOException;

public final class MessageEncoderThree
    implements ObjectEncoder
{

    public static final MessageEncoderThree INSTANCE = new MessageEncoderThree();

    // Field configurations 1-2 are built when the class loads; the results are not kept.
    static
    {
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context)
        throws IOException
    {
        // Any non-null argument that is not a MessageThree fails this cast with
        // ClassCastException.
        MessageThree message = (MessageThree)obj;
        throw null;
    }
}
