/*
 * Single-method callback that receives an Entry; implementations decide the response.
 */
package app.chart.gesture;

import my.beeline.hub.libraries.chartview.data.entry.Entry;

public interface OnEntrySelectedListener {

    void onEntrySelected(Entry e);
}
