// Stand-in for the Facebook SDK's privacy-sandbox measurement client (newer facebook-core than the
// served 16.1.3): it only keeps the application context that it is built with.
package app.measurement

import android.content.Context

class MeasurementClient(val context: Context)
