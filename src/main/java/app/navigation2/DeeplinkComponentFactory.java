/*
 * Declares a factory that builds a renderable component from a component context, a string and a
 * content output handler.
 */
package app.navigation2;

import com.arkivanov.decompose.ComponentContext;
import my.beeline.hub.decompose.component.RenderableComponent;
import my.beeline.hub.feature.splash.impl.ContentOutputHandler;

public interface DeeplinkComponentFactory {
    RenderableComponent create(ComponentContext argument1, String argument2, ContentOutputHandler argument3);
}
