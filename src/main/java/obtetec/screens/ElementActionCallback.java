/*
 * Turns an element and an action handler into a no-argument callback. Kind 0 sends the element's
 * retry url as a DEEPLINK action. Any other kind delegates to onElementActionClick.
 */
package obtetec.screens;

import my.beeline.hub.sdd.Action;
import my.beeline.hub.sdd.Element;
import my.beeline.hub.design.component.DynamicScreenKt;

public final class ElementActionCallback implements kotlin.jvm.functions.Function0 {
    // 0: open the element's retry url as a deeplink, otherwise: element click handler
    public final int kind;
    public final Element element;
    public final kotlin.jvm.functions.Function1 onAction;

    /**
     * The argument order picks the kind. Element then handler gives kind 1, the click path.
     * Handler then element, in the other constructor, gives kind 0, the retry path.
     */
    public ElementActionCallback(Element element, kotlin.jvm.functions.Function1 function1) {
        this.kind = 1;
        this.element = element;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = this.onAction;
                // With a null handler, the retry path does nothing and still returns Unit.
                if (function1 != null) {
                    function1.invoke(new Action("DEEPLINK", this.element.getRetryUrl()));
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Returns whatever onElementActionClick returns rather than Unit.
                return DynamicScreenKt.onElementActionClick(this.element, this.onAction);
        }
    }

    public ElementActionCallback(kotlin.jvm.functions.Function1 function1, Element element) {
        this.kind = 0;
        this.onAction = function1;
        this.element = element;
    }
}
