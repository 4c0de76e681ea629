/*
 * Callbacks for closing, adding a TV channel and changing selection at an index.
 */
package app.fmc.constructor;

public interface PricePlanServiceListener {
    void onClose();

    void onServiceAdded(TvChannel tvChannel);

    void onSelectionChanged(int index, boolean selected);
}
