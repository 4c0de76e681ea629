package ui.node;

/**
 * A node that hosts a single UI model object.
 */
public interface NodeHost extends ActivateViewModel {
    /**
     * Hands this node the single model object it hosts.
     */
    void attach(Reflection data);

    void onReuse();
}
