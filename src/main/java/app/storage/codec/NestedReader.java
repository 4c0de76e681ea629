/*
 * Reads one primitive, string or object value at a time, can test for a null value, and hands out
 * a nested reader or a field-level ValueReader for a given descriptor.
 */
package app.storage.codec;

import serializers.ObjectReader;

import descriptors.AddAccountClickListener;

public interface NestedReader {

    boolean readBooleanValue();

    byte readByteValue();

    char readCharValue();

    double readDoubleValue();

    float readFloatValue();

    NestedReader getNestedReader(AddAccountClickListener descriptor);

    ValueReader getFieldReader(AddAccountClickListener descriptor);

    /**
     * Maps a descriptor to an int index.
     */
    int indexOf(AddAccountClickListener name);

    boolean isNullValue();

    int readIntValue();

    long readLongValue();

    <T> T readObjectValue(ObjectReader<? extends T> objectReader);

    short readShortValue();

    String readStringValue();
}
