/*
 * Supplies one shared ObjectEncoder for MessageFour values. Loading the class builds
 * ProtobufConfig maps keyed by ProtobufAnnotation.class, the key ProtobufDataEncoder reads back
 * with getProperty.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;
import app.support.MapHelpers;

import java.io.IOException;

public final class MessageEncoderFour
    implements ObjectEncoder
{

    /**
     * The class has no instance fields, so this one object can serve every caller.
     */
    public static final MessageEncoderFour INSTANCE = new MessageEncoderFour();

    // Field configurations 1-5 are built when the class loads; the results are not kept.
    static
    {
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context)
        throws IOException
    {
        // Any non-null argument that is not a MessageFour fails this cast with ClassCastException.
        MessageFour message = (MessageFour)obj;
        throw null;
    }
}
