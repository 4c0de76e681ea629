/*
 * Writes values addressed by a descriptor and element index, mirroring ValueReader, with
 * isWritable to query a descriptor, startGroup to open a group and writeSegment taking a from and
 * until pair.
 */
package app.storage.codec;

import serializers.ObjectWriter;

import descriptors.AddAccountClickListener;

import sources.ByteSource;

public interface ValueWriter {

    /**
     * Lets a caller ask, per descriptor, whether writing to it is accepted.
     */
    boolean isWritable(AddAccountClickListener descriptor);

    /**
     * Returns a single-value NestedWriter for one element, matching ValueReader.getChildReader.
     */
    NestedWriter getChildWriter(ByteSource descriptor, int elementIndex);

    void writeBoolean(AddAccountClickListener descriptor, int index, boolean value);

    void writeByte(ByteSource descriptor, int index, byte value);

    void writeChar(ByteSource descriptor, int index, char value);

    void writeDouble(AddAccountClickListener descriptor, int index, double value);

    void writeFloat(AddAccountClickListener descriptor, int index, float value);

    void writeLong(ByteSource descriptor, int index, long value);

    <T> void writeObject(AddAccountClickListener descriptor, int index, ObjectWriter<? super T> serializer, T value);

    void writeShort(ByteSource descriptor, int index, short value);

    void writeString(AddAccountClickListener descriptor, int index, String value);

    void startGroup(AddAccountClickListener group);

    void writeSegment(int from, int until, AddAccountClickListener group);

    <T> void writeObjectOrDefault(AddAccountClickListener descriptor, int index, ObjectWriter<? super T> serializer, T value);

}
