/*
 * Contract for the BrariLia root: an observable stack of renderable child components, plus a
 * nested factory that builds the default implementation from a component context and a Permission.
 */
package my.beeline.hub.feature.brarilia.ui.content.root;

import app.ui.contract.SlotContentRenderer;

import com.arkivanov.decompose.router.stack.ChildStack;
import com.arkivanov.decompose.value.Value;

import my.beeline.hub.decompose.component.RenderableComponent;

import permissions.Permission;

public interface BrariLiaRootComponent extends SlotContentRenderer {
    Value<ChildStack<?, RenderableComponent>> getRouter();

    public interface BrariLiaRootComponentFactory {
        DefaultBrariLiaRootComponent create(com.arkivanov.decompose.ComponentContext componentContext2, Permission permission);
    }
}
