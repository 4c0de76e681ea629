package my.beeline.hub.libraries.chartview.data.entry;

/**
 * The base of BarEntry. One chart point: its position on the
 * x axis and its value, which the data sets read as the point's y.
 */
public class Entry {

    public float x;

    public float value;

    /** Whatever the caller attaches to the point (the bundle chart: the bar's date id). */
    protected Object data;

    public Entry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }

    public float getY() {
        return getValue();
    }
}
