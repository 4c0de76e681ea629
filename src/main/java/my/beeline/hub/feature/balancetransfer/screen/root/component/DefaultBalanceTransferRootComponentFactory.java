/*
 * Builds DefaultBalanceTransferRootComponent instances for each component context it is given.
 * Every instance gets the same store, translator, router and view state that were passed to this
 * factory once. The factory is created once and createComponent is called per context, so all
 * produced components share those four instances.
 */
package my.beeline.hub.feature.balancetransfer.screen.root.component;

import com.arkivanov.decompose.DefaultComponentContext;
import app.dashboard.state.DataTransferViewState;

import localization.Translator;

import my.beeline.hub.navigation.Router;

import transfer.BalanceTransferStore;

public final class DefaultBalanceTransferRootComponentFactory implements BalanceTransferRootComponent.ChildFactory {
    public final BalanceTransferStore dependencies;
    public final Translator scope;
    public final DataTransferViewState store;
    public final Router componentContext;

    public DefaultBalanceTransferRootComponentFactory(BalanceTransferStore deps, Translator lifecycleKeeper, Router componentContext, DataTransferViewState store) {
        this.dependencies = deps;
        this.scope = lifecycleKeeper;
        this.componentContext = componentContext;
        this.store = store;
    }

    @Override
    public final DefaultBalanceTransferRootComponent createComponent(DefaultComponentContext componentContext, String navigator) {
        Router webCache = this.componentContext;
        DataTransferViewState store = this.store;
        BalanceTransferStore balanceTransferStore = this.dependencies;
        Translator lifecycleKeeper = this.scope;
        return new DefaultBalanceTransferRootComponent(componentContext, balanceTransferStore, lifecycleKeeper, webCache, store);
    }
}
