/*
 * Holds a label together with an index, a count and an optional extra integer.
 */
package app.camera.util;

public final class ImageInfo {
    public final int count;
    public final int extra;
    public final int index;
    public final String label;

    public ImageInfo(String label, int index, int count) {
        this.label = label;
        this.index = index;
        this.count = count;
        // The three-argument constructor sets extra to -1.
        this.extra = -1;
    }

    public ImageInfo(String label, int index, int count, int extra) {
        this.label = label;
        this.index = index;
        this.count = count;
        this.extra = extra;
    }
}
