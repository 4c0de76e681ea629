/*
 * Keeps a data set's entries in a raw list, along with publicly assigned x and y bounds, and
 * answers lookups by index, by nearest x or by exact x. The x lookups binary-search the list, so
 * they rely on entries being sorted by ascending x. getEntryForXValue is a CLOSEST-rounding
 * shortcut over getEntryForXValueRounded. The bounds are only stored and returned here, never
 * computed from the entries.
 */
package app.chart.data;

import java.util.ArrayList;

import my.beeline.hub.libraries.chartview.data.entry.Entry;

public abstract class EntryDataSet<T extends Entry> extends BaseDataSet<T> {

    /** maximum y-value in the value array */
    public float yMax;

    /** minimum y-value in the value array */
    public float yMin;

    /** maximum x-value in the value array */
    public float xMax;

    /** minimum x-value in the value array */
    public float xMin;

    /** All the entries that are in this DataSet. */
    public ArrayList entries;


    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    @Override
    public T getEntryForIndex(int index) {
        // Out-of-range indexes, including negative ones, yield null instead of an exception.
        if (index < 0 || index >= entries.size()) {
            return null;
        }
        return (T)entries.get(index);
    }

    /**
     * Chooses a neighbour when no entry has exactly the requested x: UP moves to the next entry,
     * DOWN to the previous one, and CLOSEST keeps the nearest.
     */
    public enum Rounding {
        UP,
        DOWN,
        CLOSEST
    }

    public T getEntryForXValueRounded(float xValue, float closestToY, Rounding rounding) {
        int index = -1;
        final ArrayList values = entries;

        // A null or empty list yields null; with one entry the search loop is skipped and index 0
        // is used.
        if (values == null || values.isEmpty())
            return null;

        int low = 0;
        int high = values.size() - 1;
        int closest = high;

        while (low < high) {
            // Each step compares the distances of entries m and m+1 to xValue and keeps the half
            // holding the nearer one; m+1 stays in range because m < high.
            int m = (low + high) / 2;
            Entry pm = (Entry) values.get(m);
            float d1 = pm.x - xValue;
            Entry pmp1 = (Entry) values.get(m + 1);
            float d2 = pmp1.x - xValue;
            float ad1 = Math.abs(d1), ad2 = Math.abs(d2);
            if (ad2 < ad1) {
                low = m + 1; // dismiss m
            } else if (ad1 < ad2) {
                high = m;  // do not dismiss m
            } else {
                // On a tie the entry at or past xValue wins. For example, x values 1, 3, 5 and
                // xValue 4 give m = 1 with distances 1 and 1; d1 is -1, so low becomes 2 and the
                // entry at x 5 is found.
                if (d1 >= 0) {
                    high = m; // do not dismiss m
                } else if (d1 < 0) {
                    low = m + 1; // dismiss m
                }
            }
            closest = low;
        }

        int closestIndex = closest;

        if (closestIndex != -1) {
            float closestXValue = ((Entry)(values.get(closestIndex))).x;

            // Rounding then shifts by at most one index, bounded by the list ends; in the example,
            // DOWN moves from x 5 to x 3 because 5 > 4, while UP keeps x 5.
            if (rounding == Rounding.UP) {
                if (closestXValue < xValue && closestIndex < values.size() - 1) {
                    ++closestIndex;
                }
            }
            else if (rounding == Rounding.DOWN) {
                if (closestXValue > xValue && closestIndex > 0) {
                    --closestIndex;
                }
            }

            closestXValue = ((Entry)(values.get(closestIndex))).x;

            // With a NaN y the rounded entry is returned as is, skipping the same-x search below.
            if (Float.isNaN(closestToY)) {
                return (T)values.get(closestIndex);
            }
            else {
                // step back to the first entry with the same x-value
                while (closestIndex > 0 && ((Entry) values.get(closestIndex - 1)).x == closestXValue) {
                    --closestIndex;
                }

                // Scans forward from the first entry with this x, keeping the index whose y lies
                // nearest closestToY.
                float closestYValue = ((Entry)(values.get(closestIndex))).getY();
                int currentIndex = closestIndex;

                // search for the closest y-value among entries with the same x-value
                while (true) {
                    ++closestIndex;

                    if (closestIndex >= values.size())
                        break;

                    Entry entry = (Entry) values.get(closestIndex);

                    if (entry.x != closestXValue)
                        break;

                    // Because of <=, a later entry wins a tie: with y values 1 then 3 at one x and
                    // closestToY 2, the entry with y 3 is returned.
                    if (Math.abs(entry.getY() - closestToY) <=
                        Math.abs(closestYValue - closestToY)) {
                        currentIndex = closestIndex;
                        closestYValue = entry.getY();
                    }
                }

                closestIndex = currentIndex;
            }

            index = closestIndex;
        }

        return index >-1 ? (T)values.get(index) : null;
    }

    public T getEntryForXValue(float xValue, float closestToY) {
        return getEntryForXValueRounded(xValue, closestToY, Rounding.CLOSEST);
    }

    /**
     * Returns a new list, which is empty when nothing matches or the data set is empty; matching
     * uses exact float equality.
     */
    public ArrayList getEntriesForXValue(float xValue) {
        ArrayList entries = new ArrayList();

        int high, low;

        ArrayList values = this.entries;

        high = values.size() - 1;
        low = 0;

        // binary search the exact x-position
        while (low <= high) {
            int m = (high + low) / 2;
            Entry curEntry = (Entry)values.get(m);

            // After a hit, m is walked back to the first equal x and equal entries are then copied
            // forward, so every entry with that x is returned in list order.
            if (xValue == curEntry.x) {
                // look for all values that are connected to the threashold
                while (m >0 && ((Entry)values.get(m - 1)).x == xValue) {
                    m--;
                }

                int entriesSize = values.size();

                for (int i = m; i < entriesSize; i++) {
                    curEntry = (Entry) values.get(i);
                    if (curEntry.x == xValue) {
                        entries.add(curEntry);
                    }
                    else {
                        break;
                    }
                }

                break;
            } else {
                if (xValue > curEntry.x) {
                    low = m + 1;
                } else {
                    high = m - 1;
                }
            }
        }

        return entries;
    }

    public float getXMax() {
        return xMax;
    }

    /**
     * the number of entries this DataSet holds
     */
    public int getEntryCount() {
        // Requires entries to be non-null.
        return entries.size();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        StringBuffer str = new StringBuffer();
        // The output is a header line with the count, followed by each entry's toString and a
        // space.
        str.append("DataSet, entries: " + entries.size() + "\n");
        buffer.append(str.toString());

        ArrayList values = this.entries;

        for (int i = 0; i < values.size(); i++) {
            buffer.append(((Entry) values.get(i)).toString() +
                " ");
        }

        return buffer.toString();
    }

    public float getXMin() {
        return xMin;
    }

}
