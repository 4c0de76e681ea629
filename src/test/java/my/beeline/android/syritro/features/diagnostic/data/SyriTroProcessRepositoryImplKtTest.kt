/*
 * Checks three top-level mapping functions that turn a full-scan result into a status, a list of
 * orders and a list of phones for traffic compensation. ims builds an open entry with id 7 whose
 * topic is the only argument, so a test can vary just that. Each test builds a result from a
 * status string plus optional lists and compares selected fields.
 */
package my.beeline.android.syritro.features.diagnostic.data

import my.beeline.android.syritro.api.model.SyriTroCaseItemResponse
import my.beeline.android.syritro.api.model.TrafficCompensationResponse
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanResult
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanStatus
import my.beeline.android.syritro.features.orders.model.SyriTroIms
import my.beeline.android.syritro.features.orders.model.SyriTroOrderType
import my.beeline.android.syritro.features.trafficcompensation.model.TrafficCompensationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class SyriTroProcessRepositoryImplKtTest {

    private fun ims(topicId: Int) = SyriTroIms(7, "2026-01-02", "", "OPEN", "", "", topicId, "No internet")

    @Test
    fun activeImsOnTopicOneIsAMassProblem() {
        // "ACTIVE_IMS" with an entry on topic 1 maps to MASS_PROBLEM.
        assertEquals(SyriTroFullscanStatus.MASS_PROBLEM, mapStatus(SyriTroFullscanResult("ACTIVE_IMS", imsList = listOf(ims(1)))))
        // "IMS_EXISTS" with an entry on topic 2 maps to ACTIVE_IMS.
        assertEquals(SyriTroFullscanStatus.ACTIVE_IMS, mapStatus(SyriTroFullscanResult("IMS_EXISTS", imsList = listOf(ims(2)))))
        // A null status maps to UNKNOWN.
        assertEquals(SyriTroFullscanStatus.UNKNOWN, mapStatus(SyriTroFullscanResult(null)))
    }

    @Test
    fun imsEntriesComeBeforeCasesWithTheirFieldsInPlace() {
        // The case's id arrives as the string "15" and the IMS id as the number 7.
        val orders = mapOrders(
            SyriTroFullscanResult(
                "ACTIVE_CASES",
                imsList = listOf(ims(2)),
                caseList = listOf(SyriTroCaseItemResponse("15", "Repair", null, null, "Cable", "In work", "2026-01-03")),
            )
        )
        // IMS entries come first and the case second, with the case id turned from "15" into 15.
        assertEquals(listOf(7, 15), orders.map { it.idNumber })
        assertEquals(listOf(SyriTroOrderType.IMS, SyriTroOrderType.Case), orders.map { it.type })
        // The IMS title lands in caseType and its status in condition.
        assertEquals("No internet", orders[0].caseType)
        assertEquals("OPEN", orders[0].condition)
        // The case's fifth argument lands in caseType3 and its last argument in createdDate.
        assertEquals("Cable", orders[1].caseType3)
        assertEquals("2026-01-03", orders[1].createdDate)
    }

    @Test
    fun phoneWithASocHasAlreadyReceivedCompensation() {
        // The first phone has no SOC and the second has "SOC1". The result is nullable, hence !!.
        val phones = mapTrafficCompensation(
            SyriTroFullscanResult(
                "OK",
                trafficCompensation = listOf(
                    TrafficCompensationResponse(
                        phones = listOf(TrafficCompensationResponse.PhoneNumber("7001"), TrafficCompensationResponse.PhoneNumber("7002", "SOC1"))
                    )
                ),
            )
        )!!
        assertEquals(listOf("7001", "7002"), phones.map { it.number })
        // A phone without a SOC is selectable, and one with a SOC counts as already received.
        assertEquals(listOf(TrafficCompensationType.Selectable, TrafficCompensationType.Received), phones.map { it.type })
        // With no compensation list the function returns null, not an empty list.
        assertNull(mapTrafficCompensation(SyriTroFullscanResult("OK")))
    }
}
