/*
 * Declares four String properties for WeldeTec account, active order and contact numbers.
 */
package my.beeline.hub.data.preferences

interface WeldeTecPreferences {

    var weldeTecAccountForUnitedDashboard: String

    var weldeTecActiveOrderId: String

    var weldeTecContactNumber: String

    var weldeTecContactNumberForAccountChange: String
}
