package my.beeline.hub.feature.brarilia.ui.content.root;

import app.ui.contract.SlotContentRenderer;

import permissions.Permission;

/**
 * Root component exposes its router alongside slot rendering.
 */
public interface BrariLiaRootComponent extends SlotContentRenderer {
    v6.a_2 getRouter();

    public interface BrariLiaRootComponentFactory {
        /**
         * Each call builds a new component bound to the given context and permission.
         */
        DefaultBrariLiaRootComponent create(com.arkivanov.decompose.ComponentContext componentContext2, Permission permission);
    }
}
