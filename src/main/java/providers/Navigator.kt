package providers

/**
 * What `app.presentation.NotificationStore.getNavigator()` hands out; its callers use no member of it.
 */
interface Navigator
