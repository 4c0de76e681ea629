/*
 * Supplies one shared ObjectEncoder for MessageSeven values. Loading the class builds
 * ProtobufConfig maps keyed by ProtobufAnnotation.class, the key ProtobufDataEncoder reads back
 * with getProperty.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;
import app.support.MapHelpers;

import java.io.IOException;

public final class MessageEncoderSeven
    implements ObjectEncoder
{

    /**
     * The class has no instance fields, so this one object can serve every caller.
     */
    public static final MessageEncoderSeven INSTANCE = new MessageEncoderSeven();

    // Field configurations 1-11 are built when the class loads; the results are not kept.
    static
    {
        // Each mapOf call pairs one field number with IntEncoding.DEFAULT under
        // ProtobufAnnotation.class. This is the same pairing ProtobufDataEncoder uses to build its
        // key and value descriptors.
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(1, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(2, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(3, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(4, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(5, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(6, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(7, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(8, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(9, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(10, IntEncoding.DEFAULT)));
        MapHelpers.copyMap(AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(11, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object context)
        throws IOException
    {
        // Any non-null argument that is not a MessageSeven fails this cast with
        // ClassCastException.
        MessageSeven message = (MessageSeven)obj;
        throw null;
    }
}
