package my.beeline.hub.libraries.chartview.data.entry;

/**
 * Written (R37p): declared nowhere; the base of BarEntry. One chart point: its position on the
 * x axis and its value, which the data sets read as the point's y.
 */
public class Entry {

    public float x;

    public float value;

    public Entry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public float getY() {
        return getValue();
    }
}
