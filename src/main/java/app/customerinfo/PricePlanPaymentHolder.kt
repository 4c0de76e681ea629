package app.customerinfo

/**
 * What fetchCustomerInfo returns when there is no key or the request did not succeed: nothing is
 * cached then.
 */
object PricePlanPaymentHolder
