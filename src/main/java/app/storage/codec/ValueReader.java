/*
 * Reads values addressed by a descriptor plus an element index, with some reads taking a
 * ByteSource descriptor and others an AddAccountClickListener. It also gives child readers, a size
 * per descriptor, a group skip and a ButtonSettings context. Both object reads take the previous
 * value along with the ObjectReader.
 */
package app.storage.codec;

import settings.ButtonSettings;

import serializers.ObjectReader;

import descriptors.AddAccountClickListener;

import sources.ByteSource;

public interface ValueReader {

    /**
     * Yields a single-value NestedReader for one element of the descriptor.
     */
    NestedReader getChildReader(ByteSource descriptor, int elementIndex);

    boolean readBoolean(AddAccountClickListener descriptor, int index);

    byte readByte(ByteSource descriptor, int index);

    char readChar(ByteSource descriptor, int index);

    double readDouble(AddAccountClickListener descriptor, int index);

    float readFloat(AddAccountClickListener descriptor, int index);

    ButtonSettings getContext();

    int readInt(AddAccountClickListener descriptor, int index);

    long readLong(ByteSource descriptor, int index);

    <T> T readObject(AddAccountClickListener descriptor, int index, ObjectReader<? extends T> reader, T previousValue);

    <T> T readObjectOrDefault(AddAccountClickListener descriptor, int index, ObjectReader<? extends T> reader, T previousValue);

    short readShort(ByteSource descriptor, int index);

    String readString(AddAccountClickListener descriptor, int index);

    int size(AddAccountClickListener descriptor);

    void skipGroup(AddAccountClickListener descriptor);

}
