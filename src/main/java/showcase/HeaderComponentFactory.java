/*
 * Builds a new DefaultShowcaseComponent on every createComponent call from a component context and
 * a bonuses callback. All components share the parent and header factories given to the
 * constructor.
 */
package showcase;

import my.beeline.hub.feature.header.api.HeaderComponent;

import kotlin.Unit;

import app.showcase.ui2.ShowcaseViewModel;

import com.arkivanov.decompose.ComponentContext;

import kotlin.jvm.functions.Function1;

public final class HeaderComponentFactory implements ShowcaseComponent.Factory {

    public final ShowcaseViewModel.ShowcaseViewModelFactory parentFactory;

    public final HeaderComponent.ComponentFactory headerFactory;

    public HeaderComponentFactory(ShowcaseViewModel.ShowcaseViewModelFactory parentFactory
            , HeaderComponent.ComponentFactory headerFactory) {
        this.parentFactory = parentFactory;
        this.headerFactory = headerFactory;
    }

    @Override
    public final DefaultShowcaseComponent createComponent(ComponentContext componentContext,
                                                 Function1<? super HeaderComponent.AccountsState, Unit> onOpenBonuses) {
        // The constructor takes the callback first, then the context, then both stored factories,
        // which is not the order of this method's own parameters.
        return new DefaultShowcaseComponent(onOpenBonuses, componentContext, parentFactory, headerFactory);
    }
}
