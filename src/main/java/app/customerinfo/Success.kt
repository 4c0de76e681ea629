/*
 * Wraps a fetched CustomerInfo as the success result of CustomerInfoFetcher.fetchCustomerInfo.
 */
package app.customerinfo

import my.beeline.hub.data.models.customerInfo.CustomerInfo

data class Success(
    val customerInfo: CustomerInfo
)
