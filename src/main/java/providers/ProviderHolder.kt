package providers

/**
 * The navigator `ProviderHolderFactory` builds for each `NotificationStore.getNavigator()` call.
 */
class ProviderHolder : Navigator
