/*
 * Groups device helpers: a contact display-name lookup by phone number, a stable device
 * identifier, formatted install and update timestamps, a short vibration, and intents that open
 * the dialer or a URL. Only getDeviceId keeps state. It caches a fallback id in a volatile field
 * shared across calls and persists it in shared preferences. Each helper takes the caller's
 * Context and does its work synchronously on the calling thread.
 */
package my.beeline.hub.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.database.Cursor
import android.provider.ContactsContract
import android.provider.Settings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import timber.log.Timber

class DeviceUtils {
    companion object {

        /**
         * Returns the first matching contact's display name. It returns the phone number itself
         * when there is no match, no context, or the lookup throws, and an empty string when the
         * number is null. For example, a number with no saved contact comes back unchanged.
         */
        fun getContactName(phoneNumber: String?, context: Context?): String {
            var name = phoneNumber ?: ""
            try {
                val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber))
                val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)

                val cursor: Cursor? = context?.contentResolver?.query(uri, projection, null, null, null)

                cursor?.use {

                    if (cursor.moveToFirst()) {
                        name = cursor.getString(0)
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
                Timber.e("GetContactNameException $e")
            }
            return name
        }

        /**
         * Holds the fallback id for the life of the process. It is volatile so that the
         * unsynchronized null check sees a value written inside the synchronized block by another
         * thread.
         */
        @Volatile
        private var deviceUniqueId: String? = null

        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context): String {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // ANDROID_ID is returned directly whenever present, and the preference-backed UUID is
            // used only when it is null.
            if (androidId == null) {
                // Fall back to a random id kept in preferences when ANDROID_ID is unavailable
                if (deviceUniqueId == null) {
                    // The stored value is re-read inside the lock, so two threads that both passed
                    // the outer null check do not each generate and save a different UUID.
                    synchronized(this) {
                        val sharedPreferences = context.getSharedPreferences("PREF_UNIQUE_ID", Context.MODE_PRIVATE)
                        deviceUniqueId = sharedPreferences.getString("PREF_UNIQUE_ID", null)
                        if (deviceUniqueId == null) {
                            deviceUniqueId = UUID.randomUUID().toString()
                            val editor = sharedPreferences.edit()
                            editor.putString("PREF_UNIQUE_ID", deviceUniqueId)
                            // apply writes asynchronously, but the field already holds the id, so
                            // later calls in this process return it without waiting for the write.
                            editor.apply()
                        }
                    }
                }
                return deviceUniqueId ?: ""
            }
            return androidId
        }


        /**
         * Shared formatter that produces zero-padded 24-hour timestamps in the default time zone.
         * Locale.ROOT keeps the digits independent of the device language.
         */
        private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)

        /**
         * firstInstallTime is milliseconds since the epoch, wrapped in a Date and rendered through
         * the shared formatter.
         */
        fun getFirstInstallTime(context: Context): String {
            val appInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val d = Date(appInfo.firstInstallTime)
            return dateTimeFormat.format(d)
        }

        fun getUpdateAppTime(context: Context): String {
            val appInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val d = Date(appInfo.lastUpdateTime)
            return dateTimeFormat.format(d)
        }


        /**
         * Picks the vibrator by API level: VibratorManager's default vibrator from Android 12 (S),
         * the legacy VIBRATOR_SERVICE before that. The !! throws if the service is absent. It then
         * fires a 300 ms one-shot at default amplitude from Android 8 (O), and the plain duration
         * call earlier.
         */
        fun vibrate(context: Context) {
            val vibrator: Vibrator =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                } else {
                    @Suppress("DEPRECATION")
                    context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                })!!

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(300)
            }
        }

        /**
         * ACTION_DIAL only prefills the dialer, so no call permission is needed. The number goes
         * into the tel: URI as given, without encoding.
         */
        fun call(context: Context, phone: String) {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$phone")
            context.startActivity(intent)
        }

        /**
         * An empty URL is ignored. Any failure to start an activity, for example when no app
         * handles the scheme, is logged instead of thrown.
         */
        fun openUrl(context: Context, url: String) {
            try {
                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                Timber.e("OpenUrlException $e")
            }
        }

    }


}
