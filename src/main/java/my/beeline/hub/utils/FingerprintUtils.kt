/*
 * Checks whether biometric unlock is usable and prompts the user to turn it on.
 * isFingerprintAvailable requires the fingerprint or biometric permission and then asks
 * BiometricManager. showRequestFingerprintDialog chooses fingerprint or face-unlock wording from
 * the fingerprint hardware flag, and only its OK button sets the isFingerprint preference.
 */
package my.beeline.hub.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences

class FingerprintUtils {
    companion object {


        /**
         * Returns false when the context lacks both permissions, when it is null, below API 23, or
         * on any exception. Otherwise it returns true only for BIOMETRIC_SUCCESS, so missing
         * hardware or no enrolment also gives false.
         */
        fun isFingerprintAvailable(context: Context?): Boolean {
            return try {
                if (context != null &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.USE_FINGERPRINT
                    ) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.USE_BIOMETRIC
                    ) != PackageManager.PERMISSION_GRANTED
                ) return false
                if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val biometricManager = BiometricManager.from(context)
                    biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
                } else {
                    false
                }
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Only the fingerprint feature is checked. A device without it gets the face-unlock
         * wording in the dialog.
         */
        fun hasFingerPrintScanner(context: Context): Boolean {
            return context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
        }

        fun showRequestFingerprintDialog(context: Context, preferences: Preferences) {
            val title = if (hasFingerPrintScanner(context)) {
                context.getString(R.string.fingerprint_title)
            } else {
                context.getString(R.string.face_unlock_title)
            }

            val message = if (hasFingerPrintScanner(context)) {
                context.getString(R.string.fingerprint_enable_prompt)
            } else {
                context.getString(R.string.face_unlock_enable_prompt)
            }

            // Both buttons dismiss the dialog, but only OK writes the preference, so cancelling
            // leaves it unchanged.
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                    preferences.isFingerprint = true
                    dialog.dismiss()
                }
                .setCancelable(true)
                .setIcon(R.drawable.ic_fingerprint_orange_24)
                .setNeutralButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                .create()

            // The touch filter is applied once the dialog is shown. With it, the OK button ignores
            // taps that arrive while another window covers it.
            builder.setOnShowListener {
                val positiveButton = builder.getButton(AlertDialog.BUTTON_POSITIVE)
                //Блокируем нахватывание события нажатия на кнопку в нотификации
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    positiveButton.filterTouchesWhenObscured = true
                }
            }
            builder.show()
        }
    }
}
