package app.data.remote;

/**
 * Bundles the roaming use cases so one object can be injected instead of six. Every field is final
 * and set once in the constructor, and nothing here checks for null.
 */
public final class RoamingUseCases {

    public final GetRoamingNotificationUseCase roamingNotificationUseCase;
    public final GetRoamingCountryListUseCase roamingCountryListUseCase;
    public final SearchRoamingCountryUseCase searchRoamingCountryUseCase;
    public final GetCountryByCodeUseCase getCountryByCodeUseCase;
    public final CreateOrderUseCase createOrderUseCase;
    public final GetConnectedServicesUseCase getConnectedServicesUseCase;

    /**
     * Stores each argument as given. Argument order matches the field order, so swapping two
     * parameters of the same type would not be caught.
     */
    public RoamingUseCases(
            GetRoamingNotificationUseCase roamingNotificationUseCase,
            GetRoamingCountryListUseCase roamingCountryListUseCase,
            SearchRoamingCountryUseCase searchRoamingCountryUseCase,
            GetCountryByCodeUseCase getCountryByCodeUseCase,
            CreateOrderUseCase createOrderUseCase,
            GetConnectedServicesUseCase getConnectedServicesUseCase
    ) {
        this.roamingNotificationUseCase = roamingNotificationUseCase;
        this.roamingCountryListUseCase = roamingCountryListUseCase;
        this.searchRoamingCountryUseCase = searchRoamingCountryUseCase;
        this.getCountryByCodeUseCase = getCountryByCodeUseCase;
        this.createOrderUseCase = createOrderUseCase;
        this.getConnectedServicesUseCase = getConnectedServicesUseCase;
    }
}
