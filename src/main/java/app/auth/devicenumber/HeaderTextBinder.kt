/*
 * Copies the state's title into the device number title view.
 */
package app.auth.devicenumber

suspend fun DeviceNumberFragment.headerTextBinder(headerText: String) {
    binding.tvDeviceNumberTitle.setText(headerText)
}
