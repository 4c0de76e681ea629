/*
 * Rejects every object by throwing an EncodingException that names the object's canonical class
 * name.
 */
package app.barcode.codec;

import app.encoders.ObjectEncoder;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder
    implements ObjectEncoder
{

    @Override
    public final void encode(Object obj, Object context)
    {
        // Anonymous and local classes have no canonical name, so the message then ends in null.
        throw new EncodingException((new StringBuilder("Couldn't find encoder for type ")).append(obj.getClass().getCanonicalName()).toString());
    }
}
