/*
 * Gathers six roaming fetchers into one object. Each is injected through the constructor and
 * exposed as a public final field, so a caller holding this object can reach any of them without
 * further lookup.
 */
package app.data.remote;

public final class RoamingUseCases {

    public final NotificationFetcher roamingNotificationUseCase;
    public final CountriesFetcher roamingCountryListUseCase;
    public final CountryListFetcher searchRoamingCountryUseCase;
    public final CountryFetcher getCountryByCodeUseCase;
    public final OrderFetcher createOrderUseCase;
    public final OffersFetcher getConnectedServicesUseCase;

    /**
     * Stores each argument as given in the field with the same name. There are no null checks, so
     * a null argument stays null in its field.
     */
    public RoamingUseCases(
            NotificationFetcher roamingNotificationUseCase,
            CountriesFetcher roamingCountryListUseCase,
            CountryListFetcher searchRoamingCountryUseCase,
            CountryFetcher getCountryByCodeUseCase,
            OrderFetcher createOrderUseCase,
            OffersFetcher getConnectedServicesUseCase
    ) {
        this.roamingNotificationUseCase = roamingNotificationUseCase;
        this.roamingCountryListUseCase = roamingCountryListUseCase;
        this.searchRoamingCountryUseCase = searchRoamingCountryUseCase;
        this.getCountryByCodeUseCase = getCountryByCodeUseCase;
        this.createOrderUseCase = createOrderUseCase;
        this.getConnectedServicesUseCase = getConnectedServicesUseCase;
    }
}
