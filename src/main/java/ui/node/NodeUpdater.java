/*
 * If the host's node is invalidated, invalidates children of NodeUtils.ensureNode(host, 1).
 */
package ui.node;

public final class NodeUpdater {
    public static final void updateInvalidation(NodeHost host) {
        if (host.getNode().invalidated) {
            NodeUtils.ensureNode(host, 1).invalidateChildren();
        }
    }
}
