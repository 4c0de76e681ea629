/*
 * Builds a DefaultSplashComponent from a ComponentContext, a LinkTarget and a RootOutputHandler.
 */
package navigation2;

import com.arkivanov.decompose.ComponentContext;
import my.beeline.hub.feature.root.impl.RootOutputHandler;
import my.beeline.hub.feature.splash.impl.DefaultSplashComponent;

public interface RootChildFactory {
    DefaultSplashComponent create(ComponentContext componentContext, LinkTarget linkTarget, RootOutputHandler rootOutput);
}
