/*
 * Receives node events one at a time through a single dispatch call.
 */
package ui.node;

public interface NodeConsumer extends ActivateViewModel {
    void dispatch(NodeEvent event);
}
