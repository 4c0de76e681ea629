/*
 * Writes floats into a fixed-size array four at a time, and moves position past each value it
 * stores.
 */
package app.util.buffer;

public final class FloatArrayWriter {

    public final float[] values;

    /**
     * Index of the next free slot. If fewer than four slots remain, putQuad stores the values that
     * fit and then throws ArrayIndexOutOfBoundsException.
     */
    public int position = 0;

    public final boolean enabled;
    public boolean ready;

    public FloatArrayWriter(int size, boolean enabled) {
        this.values = new float[size];
        this.ready = false;
        this.gain = 1.0f;
        this.enabled = enabled;
    }

    public final void putQuad(float f, float f2, float f3, float f4) {
        int start = this.position;
        int next = start + 1;
        this.position = next;
        float[] values = this.values;
        values[start] = f;
        this.position = next + 1;
        values[next] = f2;
        this.position = next + 2;
        values[next + 1] = f3;
        this.position = next + 3;
        values[next + 2] = f4;
    }

    public float gain;
}
