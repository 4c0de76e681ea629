package app.config3

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.metadata.PackageInfoService

/**
 * The app id its readers send as "mb_android_" + appId is the version name, as the hub's twins of
 * those readers send it; the region is the user's region code, empty when none is known.
 */
class OdpSettingsImpl(
    private val packageInfoService: PackageInfoService,
    private val preferences: Preferences,
) : OdpSettings {
    override fun getAppId(): String = packageInfoService.versionName

    override fun getCacheTtl(): Long = 0L

    override fun getRegion(): String = preferences.getUserRegion()?.code.orEmpty()
}
