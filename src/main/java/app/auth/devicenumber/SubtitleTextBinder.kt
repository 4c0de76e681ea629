/*
 * Copies the state's subtitle into the device number subtitle view.
 */
package app.auth.devicenumber

suspend fun DeviceNumberFragment.subtitleTextBinder (subtitleText: String) {
    binding.tvDeviceNumberSubtitle.setText(subtitleText)
}
