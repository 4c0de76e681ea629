// Stand-in for the Facebook SDK's privacy-sandbox trigger registration state (newer facebook-core
// than the served 16.1.3): the SDK's feature callback enables it and sets its client and endpoint.
package app.privacy

import app.measurement.MeasurementClient

object TriggerRegistrar {
    @JvmField var enabled: Boolean = false
    @JvmField var client: MeasurementClient? = null
    @JvmField var endpointUrl: String? = null
}
