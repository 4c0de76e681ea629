/*
 * Declares one no-argument refresh callback for implementers to run.
 */
package feature.rating.ui;

public interface Refreshable {
    void refresh();
}
