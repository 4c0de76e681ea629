/*
 * Writes objects to an output stream in protocol buffer wire format. Each field's number and
 * integer encoding come from a ProtobufConfig stored under ProtobufAnnotation.class in its
 * FieldDescriptor; if it is missing, EncodingException is raised. The add methods pass true as the
 * skip flag, so zero, false, empty and null values write nothing. Collection elements and map
 * entries are passed false, except where a path below forces true. encodeObject picks a path by
 * runtime type. Nested messages go through encodeMessage, which briefly points output at a
 * counting stream.
 */
package app.barcode.codec;

import app.encoders.Encoder;
import app.encoders.FieldDescriptor;
import app.encoders.ObjectEncoder;
import app.encoders.ObjectEncoderContext;
import app.encoders.ValueEncoder;
import app.platform.compat.CompatHelpers;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder
    implements ObjectEncoderContext
{

    public OutputStream output;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final UnsupportedTypeEncoder fallbackEncoder;
    /**
     * One EncoderContext is reused for every value-encoder call; encodeObject overwrites its
     * fields before each use.
     */
    public final EncoderContext context;

    public ProtobufDataEncoder(ByteArrayOutputStream outputStream, HashMap objectEncoderMap, HashMap valueEncoderMap, UnsupportedTypeEncoder unsupportedTypeEncoder)
    {
        context = new EncoderContext(this);
        output = outputStream;
        objectEncoders = objectEncoderMap;
        valueEncoders = valueEncoderMap;
        fallbackEncoder = unsupportedTypeEncoder;
    }

    @Override
    public final ObjectEncoderContext addObject(FieldDescriptor descriptor, Object obj)
        throws IOException
    {
        encodeObject(descriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addBoolean(FieldDescriptor descriptor, boolean flag)
        throws IOException
    {
        // true becomes 1 and false becomes 0, so with skipping on, a false value writes nothing.
        byte value;
        if (flag)
        {
            value = 1;
        } else
        {
            value = 0;
        }
        encodeInt(descriptor, value, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor descriptor, long l)
        throws IOException
    {
        encodeLong(descriptor, l, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor descriptor, int i)
        throws IOException
    {
        encodeInt(descriptor, i, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext addDouble(FieldDescriptor descriptor, double d)
        throws IOException
    {
        encodeDouble(descriptor, d, true);
        return this;
    }

    public final void encodeDouble(FieldDescriptor descriptor, double d, boolean flag)
        throws IOException
    {
// Returns early only when skipping is on and d equals 0.0. Because -0.0 == 0.0 in Java, -0.0 is
// skipped too, while NaN is written.
label0:
        {
            if (flag)
            {
                if (d != 0.0D)
                {
                    break label0;
                }
            }
            else
            {
                break label0;
            }
            return;
        }
        // Wire type 1 marks a fixed 64-bit value. For field 3 the tag is (3 << 3) | 1 = 25,
        // followed by eight little-endian bytes.
        writeVarint32((getFieldNumber(descriptor) << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array());
    }

    public final void encodeObject(FieldDescriptor descriptor, Object obj, boolean flag)
        throws IOException
    {
        // Null writes nothing whatever the flag, which also drops null elements inside
        // collections.
        if (obj == null)
        {
            return;
        }
        if (obj instanceof CharSequence)
        {
            CharSequence sequence = (CharSequence)obj;
            if (flag)
            {
                if (sequence.length() == 0)
                {
                    return;
                }
            }
            // Wire type 2 is length-delimited: the tag, then the UTF-8 byte count, then the bytes.
            // For example, "hé" on field 1 writes 0x0A, then 3, then three bytes.
            writeVarint32(getFieldNumber(descriptor) << 3 | 2);
            byte bytes[] = sequence.toString().getBytes(UTF8_CHARSET);
            writeVarint32(bytes.length);
            output.write(bytes);
            return;
        }
        if (obj instanceof Collection)
        {
            // Each element becomes its own occurrence of the same field with skipping off, which
            // is how repeated fields are written.
            for (Object element : (Collection)obj)
            {
                encodeObject(descriptor, element, false);
            }
            return;
        }
        if (obj instanceof Map)
        {
            for (Map.Entry entry : (Set<Map.Entry>)((Map)obj).entrySet())
            {
                // Each entry is written as its own nested message on this field, encoded by
                // MAP_ENTRY_ENCODER with skipping off.
                encodeMessage(MAP_ENTRY_ENCODER, descriptor, entry, false);
            }
            return;
        }
        // Double and Float are tested before Number so they keep their fixed-width encodings
        // instead of being truncated by longValue.
        if (obj instanceof Double)
        {
            encodeDouble(descriptor, ((Double)obj).doubleValue(), flag);
            return;
        }
        if (obj instanceof Float)
        {
            float f = ((Float)obj).floatValue();
            if (!flag || f != 0F)
            {
                writeVarint32(getFieldNumber(descriptor) << 3 | 5);
                output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
            }
            return;
        }
        if (obj instanceof Number)
        {
            // Every other Number type, such as Integer, Long or Short, goes through longValue and
            // the field's configured integer encoding.
            encodeLong(descriptor, ((Number)obj).longValue(), flag);
            return;
        }
        if (obj instanceof Boolean)
        {
            boolean flag1 = ((Boolean)obj).booleanValue();
            byte value;
            if (flag1)
            {
                value = 1;
            } else
            {
                value = 0;
            }
            encodeInt(descriptor, value, flag);
            return;
        }
        if (obj instanceof byte[])
        {
            byte bytes[] = (byte[])obj;
            if (!flag || bytes.length != 0)
            {
                writeVarint32(getFieldNumber(descriptor) << 3 | 2);
                writeVarint32(bytes.length);
                output.write(bytes);
            }
            return;
        }
        // Lookup uses the exact runtime class, so a subclass of a registered type does not match
        // its parent's encoder.
        Class type = obj.getClass();
        ObjectEncoder objectEncoder = (ObjectEncoder)objectEncoders.get(type);
        if (objectEncoder != null)
        {
            encodeMessage(objectEncoder, descriptor, obj, flag);
            return;
        }
        type = obj.getClass();
        Encoder valueEncoder = (ValueEncoder)valueEncoders.get(type);
        if (valueEncoder != null)
        {
            // The shared context is primed with this field, isInline set to false and the caller's
            // skip flag before the value encoder writes through it.
            EncoderContext encoderContext = context;
            encoderContext.isInline = false;
            encoderContext.descriptor = descriptor;
            encoderContext.skipDefault = flag;
            valueEncoder.encode(obj, encoderContext);
            return;
        }
        // IntValued and enum values always pass true, so a number or ordinal of 0 is left out even
        // inside a collection.
        if (obj instanceof IntValued)
        {
            encodeInt(descriptor, ((IntValued)obj).getNumber(), true);
            return;
        }
        if (obj instanceof Enum)
        {
            encodeInt(descriptor, ((Enum)obj).ordinal(), true);
            return;
        }
        // Reached only when nothing above matched. The fallback is an UnsupportedTypeEncoder, so
        // this throws EncodingException during encodeMessage's counting pass.
        encodeMessage(fallbackEncoder, descriptor, obj, flag);
    }

    public final void encodeInt(FieldDescriptor descriptor, int i, boolean flag)
        throws IOException
    {
        // Nothing is written when skipping is on and i is 0. Otherwise the field's ProtobufConfig
        // picks the wire form by its intEncoding ordinal; an ordinal above 2 writes nothing.
        if (!flag || i != 0)
        {
            Object obj = (ProtobufAnnotation)descriptor.getProperty(ProtobufAnnotation.class);
            if (obj == null)
            {
                throw new EncodingException("Field has no @Protobuf config");
            }
            obj = (ProtobufConfig)obj;
            switch (((ProtobufConfig) (obj)).intEncoding.ordinal())
            {
            default:
                return;

            case 0: // '\0'
                writeVarint32(((ProtobufConfig) (obj)).fieldNumber << 3);
                // A negative int written as a plain varint takes five bytes, because writeVarint32
                // shifts without sign.
                writeVarint32(i);
                return;

            case 1: // '\001'
                writeVarint32(((ProtobufConfig) (obj)).fieldNumber << 3);
                // This parses as (i + i) ^ (i >> 31), a zigzag mapping: -1 becomes 1, 1 becomes 2
                // and -2 becomes 3, which keeps small negative numbers short.
                writeVarint32(i + i ^ i >> 31);
                return;

            case 2: // '\002'
                writeVarint32(((ProtobufConfig) (obj)).fieldNumber << 3 | 5);
                break;
            }
            output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
            return;
        } else
        {
            return;
        }
    }

    public final void encodeLong(FieldDescriptor descriptor, long l, boolean flag)
        throws IOException
    {
        // Mirrors encodeInt with 64-bit forms: a 64-bit varint, zigzag with a 63-bit shift (for
        // example -3 becomes 5), or wire type 1 followed by eight little-endian bytes.
        if (!flag || l != 0L)
        {
            ProtobufAnnotation protobufannotation = (ProtobufAnnotation)descriptor.getProperty(ProtobufAnnotation.class);
            if (protobufannotation == null)
            {
                throw new EncodingException("Field has no @Protobuf config");
            }
            ProtobufConfig config = (ProtobufConfig)protobufannotation;
            switch (config.intEncoding.ordinal())
            {
            default:
                return;

            case 0: // '\0'
                writeVarint32(config.fieldNumber << 3);
                writeVarint64(l);
                return;

            case 1: // '\001'
                writeVarint32(config.fieldNumber << 3);
                writeVarint64(l + l ^ l >> 63);
                return;

            case 2: // '\002'
                writeVarint32(config.fieldNumber << 3 | 1);
                break;
            }
            output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array());
            return;
        } else
        {
            return;
        }
    }

    // Encodes the message once into a counting stream to learn its length, then writes it length-delimited.
    public final void encodeMessage(ObjectEncoder objectEncoder, FieldDescriptor descriptor, Object obj, boolean flag)
        throws IOException
    {
        long length;
        try (LengthCountingStream lengthCountingStream = new LengthCountingStream())
        {
            lengthCountingStream.count = 0L;
            OutputStream previous = output;
            output = lengthCountingStream;
            try
            {
                objectEncoder.encode(obj, this);
            }
            finally
            {
                // Restored in finally, so an exception from the encoder, such as the fallback's
                // EncodingException, leaves output pointing at the real stream.
                output = previous;
            }
            length = lengthCountingStream.count;
        }
        // An empty nested message is dropped only when skipping is on. Collection and map entries
        // keep it as a tag with length 0.
        if (flag && length == 0L)
        {
            return;
        }
        writeVarint32(getFieldNumber(descriptor) << 3 | 2);
        writeVarint64(length);
        // The encoder runs a second time for real, so it must write the same bytes as in the
        // counting pass. When encoders add nested messages through this context, each level
        // doubles the work: three levels deep runs the innermost encoder 2 × 2 × 2 = 8 times.
        objectEncoder.encode(obj, this);
    }

    /**
     * Tag helper for the string, bytes, double, float, map and message paths. It throws
     * EncodingException when the descriptor has no ProtobufAnnotation property.
     */
    public static int getFieldNumber(FieldDescriptor descriptor)
    {
        ProtobufAnnotation protobufannotation = (ProtobufAnnotation)descriptor.getProperty(ProtobufAnnotation.class);
        if (protobufannotation == null)
        {
            throw new EncodingException("Field has no @Protobuf config");
        } else
        {
            return ((ProtobufConfig)protobufannotation).fieldNumber;
        }
    }

    /**
     * Emits seven bits at a time, lowest first, and sets the high bit on every byte but the last.
     * For example, 300 becomes 0xAC then 0x02. Negative values take five bytes because of the
     * unsigned shift.
     */
    public final void writeVarint32(int i)
        throws IOException
    {
        do
        {
            if ((i & 0xffffff80) == 0)
            {
                break;
            }
            output.write(i & 0x7f | 0x80);
            i >>>= 7;
        } while (true);
        output.write(i & 0x7f);
    }

    /**
     * Same scheme over 64 bits. For example, -1 takes ten bytes: nine 0xFF bytes, then 0x01.
     */
    public final void writeVarint64(long l)
        throws IOException
    {
        do
        {
            if ((-128L & l) == 0L)
            {
                break;
            }
            output.write((int)l & 0x7f | 0x80);
            l >>>= 7;
        } while (true);
        output.write((int)l & 0x7f);
    }

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY_DESCRIPTOR;
    public static final FieldDescriptor VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;

    /**
     * Builds the shared map-entry descriptors: key as field 1 and value as field 2, each with
     * IntEncoding.DEFAULT and wrapped by CompatHelpers.unmodifiableCopy.
     */
    static 
    {
        HashMap map = AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(1, IntEncoding.DEFAULT));
        KEY_DESCRIPTOR = new FieldDescriptor("key", CompatHelpers.unmodifiableCopy(map));
        HashMap map1 = AnnotationMapper.mapOf(ProtobufAnnotation.class, new ProtobufConfig(2, IntEncoding.DEFAULT));
        VALUE_DESCRIPTOR = new FieldDescriptor("value", CompatHelpers.unmodifiableCopy(map1));
        MAP_ENTRY_ENCODER = new MapEntryEncoder();
    }
}
