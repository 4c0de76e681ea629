/*
 * Immutable holder for five screen collaborators, each set once in the constructor. The field
 * names do not follow the stored types: apiService holds a DashboardStateLoader, navigator holds a
 * ConnectionStatusUseCase, and so on. Go by the type when wiring.
 */
package app.shop.model;

import weldetec.ConnectionStatusUseCase;

import app.dashboard4.OfferItemMapper;

import app.dashboard3.DashboardStateLoader;

import offers.SpecialOffersLoader;

import my.beeline.hub.sebdomain.order_factory.OrderInteractor;

public final class ScreenDependencies {
    public final DashboardStateLoader apiService;
    public final SpecialOffersLoader resourceProvider;
    public final OrderInteractor cacheStore;
    public final OfferItemMapper analytics;
    public final ConnectionStatusUseCase navigator;

    /**
     * Each argument is assigned to the field in the same position, so argument order decides which
     * collaborator a field holds. No argument is checked for null.
     */
    public ScreenDependencies(DashboardStateLoader dashboardStateLoader, SpecialOffersLoader specialOffersLoader, OrderInteractor connectOrderApi, OfferItemMapper offerItemMapper, ConnectionStatusUseCase connectionStatusUseCase) {
        this.apiService = dashboardStateLoader;
        this.resourceProvider = specialOffersLoader;
        this.cacheStore = connectOrderApi;
        this.analytics = offerItemMapper;
        this.navigator = connectionStatusUseCase;
    }
}
