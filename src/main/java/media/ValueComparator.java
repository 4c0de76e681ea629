/*
 * Orders PercentileWindow samples by ascending value with Float.compare, which puts NaN after
 * every other value and -0.0 before 0.0.
 */
package media;

import java.util.Comparator;

public final class ValueComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        PercentileWindow.Sample sample = (PercentileWindow.Sample) obj;
        PercentileWindow.Sample sample2 = (PercentileWindow.Sample) obj2;
        return Float.compare(sample.value, sample2.value);
    }
}
