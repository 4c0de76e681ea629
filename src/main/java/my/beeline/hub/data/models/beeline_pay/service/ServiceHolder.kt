/*
 * Pairs one ServiceById with one DashboardResponse as a single value.
 */
package my.beeline.hub.data.models.beeline_pay.service

import my.beeline.hub.data.models.dashboard.DashboardResponse

data class ServiceHolder(    val serviceDetails: ServiceById,
    val balance: DashboardResponse)
