package com.talvotra

import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.webrtc.api.CallManager
import com.talvotra.api.ChatManager
import com.talvotra.views.CustomToast

/**
 * <p>
 * This class is used by developers for accessing the builder and storage location settings.
 * </p>
 */
object ChatSDK {

    /**
     * The property to store the url
     */
    lateinit var domainBaseUrl: String
        private set

    /**
     * The property to store the media folder name
     */
    private lateinit var storageFolderName: String

    /**
     * The property to store the licenseKey
     */
    lateinit var licenseKey: String
        private set

    /**
     * The property to enableMobileNumberLogin
     */
    private var enableMobileNumberLogin: Boolean = false

    /**
     * The property to useProfileName
     */
    private var useProfileName: Boolean = false

    /**
     * The property to Maximum Recent Chat pin Count
     */
    private var maximumRecentChatPin: Int = 4

    /**
     * The property to store Group configurations
     */
    private lateinit var groupConfig: GroupConfig

    /**
     * This reads the lateinit field, so it throws until build() has completed.
     */
    val groupConfiguration: GroupConfig
        get() = groupConfig

    /**
     * This reads the stored pref, not the field, so it keeps the value from the last build even
     * across process restarts.
     */
    @Deprecated(message = "This method moved to ChatManager.isMobileNumberLoginEnabled()")
    val isMobileNumberLoginEnabled: Boolean
        get() = Prefs.getBoolean("enable_mobile_number_login")

    @Deprecated(message = "This method moved to ChatManager.getMediaFolderName()")
    val mediaFolderName: String
        get() = storageFolderName

    /**
     * The property to Maximum Recent Chat pin Count
     */
    val maximumRecentPinChatCount: Int get() = maximumRecentChatPin

    /**
     * A builder class to start the SDK with build parameters
     * Constructor
     *
     * @param domainBaseUrl    the url....
     * @param storageFolderName the storage location folder name for audio,video,images...
     * @param licenseKey the licenseKey
     * @param enableMobileNumberLogin the enableMobileNumberLogin used for login
     * @param useProfileName the useProfileName
     */
    data class Builder(

            private var domainBaseUrl: String? = null,
            private var storageFolderName: String? = null,
            private var licenseKey: String? = null,
            private var enableMobileNumberLogin: Boolean = false,
            private var isTrialLicenceKey: Boolean = true,
            private var maximumRecentChatPin: Int = 4,
            private var groupConfig: GroupConfig? = null,
            private var useProfileName: Boolean = false,
            private var ivKey: String? = null) {


        /**
         * (Set the domain base url)
         *
         * @param baseUrl the domain base url
         */
        fun setDomainBaseUrl(baseUrl: String) = apply { this.domainBaseUrl = baseUrl }


        /**
         * (Set the media folder name)
         *
         * @param folderName the folder name
         */
         @Deprecated(message = "This method moved to ChatManager.setMediaFolderName()")
        fun setMediaFolderName(folderName: String) = apply { storageFolderName = folderName }


        /**
         * (Set the licence key)
         *
         * @param licenseKey the licence key
         */
        fun setLicenseKey(licenseKey: String) = apply { this.licenseKey = licenseKey }

        @Deprecated(message = "This method moved to ChatManager.setMessageIVKey()")
        fun setIVKey(ivKey: String) = apply { this.ivKey = ivKey }

        /**
         * (Set the group card configurations)
         *
         * @param groupConfig the group card configurations
         */
        fun setGroupConfiguration(groupConfig: GroupConfig) = apply { this.groupConfig = groupConfig }

        /**
         * (Set the flag useProfileName to build)
         *
         * @param useProfileName the flag useProfileName to use in application
         */
        @Deprecated(message = "This value is no longer needed)")
        fun useProfileName(useProfileName: Boolean) = apply { this.useProfileName = useProfileName }

        /**
         * (Set the flag enableMobileNumberLogin to build)
         *
         * @param mobileNumberLogin the flag to use mobile number for login
         */
        @Deprecated(message = "This method moved to ChatManager.enableMobileNumberLogin()")
        fun enableMobileNumberLogin(mobileNumberLogin: Boolean) = apply { this.enableMobileNumberLogin = mobileNumberLogin }

        /**
         * (Set the flag isTrialLicence to build)
         *
         * @param isTrialLicenceKey the flag to use licence for dev/demo apps
         */
        fun setIsTrialLicenceKey(isTrialLicenceKey: Boolean) = apply { this.isTrialLicenceKey = isTrialLicenceKey }

        /**
         * Set the maximum number of pinned chat in recent chat, default value is 4
         */
        fun setMaximumPinningForRecentChat(maxPinChat: Int = 4) = apply { this.maximumRecentChatPin = maxPinChat }

        /**
         * This will build the prefs with configured values and save the flag values,
         * it will throw flyException if the base url is empty, null or invalid...
         */
        @Throws(FlyException::class)
        fun build(): ChatSDK {
            if (domainBaseUrl.isNullOrEmpty()) {
                throw FlyException("Domain url cannot be empty", 799)
            }
            if (!domainBaseUrl!!.endsWith("/", true)
                    || !domainBaseUrl!!.contains("http")) {
                throw FlyException("Invalid Domain url", 799)
            }
            // When no group configuration is given, a default is used with group creation
            // disabled, at most 3 members and member changes open to all, so groupConfiguration is
            // always set after build.
            if (groupConfig == null) {
                groupConfig = GroupConfig.Builder()
                        .enableGroupCreation(false)
                        .setMaximumMembersInAGroup(3)
                        .onlyAdminCanAddOrRemoveMembers(false)
                        .build()
            }
            // An empty license key only shows a toast and does not stop the build; a null key
            // still fails with a NullPointerException at the save below.
            if (licenseKey.isNullOrEmpty()) {
                CustomToast.show(ChatManager.applicationContext, "License Key cannot be empty")
            }
            // Prefs are written before the ChatSDK fields are assigned, so a failure after this
            // point leaves stored values that the object properties do not yet reflect.
            Prefs.save("com.zalderio.flycommons.base_url", domainBaseUrl!!)
            // An empty or null folder name falls back to "ChatMedia", which keeps the non-null
            // assertions on the folder name from failing.
            if (storageFolderName.isNullOrEmpty()) {
                storageFolderName = "ChatMedia"
            }
            Prefs.save("folder_name", storageFolderName!!)
            Prefs.save("licenseKey", licenseKey!!)
            Prefs.save("use_profile_name", useProfileName)
            Prefs.save("enable_mobile_number_login", enableMobileNumberLogin)
            //Default isTrialKey value is true
            Prefs.save("is_trial_licence_key", isTrialLicenceKey)

            // The vector is written only when a non-blank value is supplied, so an earlier stored
            // value stays in place when none is given.
            if (!ivKey.isNullOrBlank()) {
                Prefs.save("i_vector", ivKey!!)
            }

            // The profile vector is seeded from the license key only when nothing is stored yet,
            // so a later build with a different key leaves the first stored value unchanged.
            val vector = Prefs.getString("profile_i_vector")
            if (vector.isNullOrBlank()) {
                Prefs.save("profile_i_vector", licenseKey!!)
            }

            // The call manager is started only after every pref above is saved, which keeps the
            // call setup from reading values that are not yet written.
            CallManager.init(ChatManager.applicationContext)
            // Builder values are copied into the singleton, so reading domainBaseUrl, licenseKey
            // or groupConfiguration before any build throws UninitializedPropertyAccessException.
            return ChatSDK.apply {
                domainBaseUrl = this@Builder.domainBaseUrl!!
                storageFolderName = this@Builder.storageFolderName!!
                licenseKey = this@Builder.licenseKey!!
                enableMobileNumberLogin = this@Builder.enableMobileNumberLogin
                maximumRecentChatPin = this@Builder.maximumRecentChatPin
                groupConfig = this@Builder.groupConfig!!
            }
        }
    }

}
