/*
 * Writing side matching NestedReader: writes one primitive, string, null, name or object value at
 * a time, plus a segment value for a descriptor, and hands out nested or field-level writers.
 */
package app.storage.codec;

import settings.ButtonSettings;

import serializers.ObjectWriter;

import descriptors.AddAccountClickListener;

public interface NestedWriter {
    void writeBooleanValue(boolean value);

    void writeByteValue(byte value);

    void writeCharValue(char value);

    void writeDoubleValue(double value);

    void writeFloatValue(float value);

    /**
     * Exposes the ButtonSettings context this writer carries.
     */
    ButtonSettings getWriterContext();

    NestedWriter getNestedWriter(AddAccountClickListener descriptor);

    ValueWriter getFieldWriter(AddAccountClickListener descriptor);

    void writeIntValue(int value);

    void writeLongValue(long value);

    void writeNull();

    void writeShortValue(short value);

    void writeName(String value);

    <T> void writeObjectValue(ObjectWriter<? super T> objectWriter, T value);

    void writeSegmentValue(AddAccountClickListener descriptor, int value);
}
