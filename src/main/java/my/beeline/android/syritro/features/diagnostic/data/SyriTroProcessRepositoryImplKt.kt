/*
 * Converts a full-scan result into the app's order list, scan status and traffic compensation
 * phones. Each function reads only the result it is given, and the repository calls all three
 * after a scan.
 */
package my.beeline.android.syritro.features.diagnostic.data

import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanResult
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.android.syritro.features.orders.model.SyriTroOrder
import my.beeline.android.syritro.features.orders.model.SyriTroOrderType
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationPhone
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType

/**
 * Joins three sources in a fixed order: IMS entries first, then the ready-made orders, then cases.
 * A null source adds nothing, so a result with all three null gives an empty list.
 */
internal fun mapOrders(result: SyriTroFullscanResult): List<SyriTroOrder> =
    ArrayList<SyriTroOrder>().apply {
        addAll(result.imsList?.map { ims ->
            SyriTroOrder(
                idNumber = ims.orderId,
                caseType = ims.topicDescription,
                createdDate = ims.createdAt,
                condition = ims.status,
                topicId = ims.topicId,
                type = SyriTroOrderType.IMS
            )
        }.orEmpty())
        addAll(result.orders.orEmpty())
        addAll(result.caseList?.map { case ->
            SyriTroOrder(
                idNumber = case.idNumber?.toIntOrNull() ?: 0,
                caseType = case.caseType0,
                caseType3 = case.caseType3,
                createdDate = case.createdDate,
                condition = case.condition,
                topicId = null,
                type = SyriTroOrderType.Case
            )
        }.orEmpty())
    }

internal fun mapStatus(result: SyriTroFullscanResult): SyriTroFullscanStatus {
    // A missing status gives UNKNOWN, and so does any string not listed below. Matching is
    // case-sensitive, so "login_blocked" is UNKNOWN.
    val rawStatus = result.status ?: return SyriTroFullscanStatus.UNKNOWN
    return when (rawStatus) {
        "LOGIN_BLOCKED" -> SyriTroFullscanStatus.LOGIN_BLOCKED
        "ROUTER_PROBLEM", "ROUTER_ERROR" -> SyriTroFullscanStatus.ROUTER_ERROR
        "FULLSCAN_PROBLEM" -> SyriTroFullscanStatus.FULL_SCAN_PROBLEM
        "CABLE_PROBLEM" -> SyriTroFullscanStatus.CABLE_PROBLEM
        "ACTIVE_CASES", "CASE_EXISTS" -> SyriTroFullscanStatus.ACTIVE_CASES
        "ACTIVE_IMS", "IMS_EXISTS" -> {
            // The IMS statuses are refined by the IMS list: if any entry has topicId 1 the result
            // is MASS_PROBLEM, otherwise ACTIVE_IMS. A null or empty list gives ACTIVE_IMS.
            if (result.imsList?.find { it.topicId == 1 } != null) {
                SyriTroFullscanStatus.MASS_PROBLEM
            } else {
                SyriTroFullscanStatus.ACTIVE_IMS
            }
        }
        "TKD_PROBLEM", "TKD_ERROR", "GLOBAL_PROBLEM", "MASS_PROBLEM" -> SyriTroFullscanStatus.MASS_PROBLEM
        "NEGATIVE_BALANCE" -> SyriTroFullscanStatus.NEGATIVE_BALANCE
        "SESSION_PROBLEM" -> SyriTroFullscanStatus.SESSION_PROBLEM
        else -> SyriTroFullscanStatus.UNKNOWN
    }
}

internal fun mapTrafficCompensation(result: SyriTroFullscanResult): List<TrafficCompensationPhone>? {
    // Only the first compensation entry is read, and a null or empty compensation list returns
    // null.
    val response = result.trafficCompensation?.firstOrNull() ?: return null
    // Null phones, or phones that map to an empty list, also return null, so a non-null result
    // always holds at least one phone.
    return response.phones
        ?.map {
            TrafficCompensationPhone(
                number = it.ctn,
                type = if (it.soc.isNullOrEmpty()) {
                    TrafficCompensationType.Selectable
                } else {
                    TrafficCompensationType.Received
                }
            )
        }
        ?.takeIf { it.isNotEmpty() }
}
