package app.customerinfo

/**
 * Holds the customer info fetcher that `StartUpdateCoroutine` refreshes through
 * (`AppModules.StoreWrapperFactory` builds it over the shared `CustomerInfoFetcher`).
 */
class StoreWrapper(val fetcher: CustomerInfoFetcher)
