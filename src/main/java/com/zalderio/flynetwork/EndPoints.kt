/*
 * Keeps endpoint paths as compile-time constants in a companion object, because Retrofit
 * annotations such as @GET and @HTTP(path = ...) accept only constants. Paths have no leading
 * slash, so Retrofit resolves them against its base URL's path.
 */
package com.zalderio.flynetwork

/**
 * Holder for the api end points used with retrofit 2.0.
 *
 */
class EndPoints {

    companion object {
        const val USER = "user/getpassword"
        /**
         * Shared by the multipart uploads, the raw profile image POST and the DELETE-with-body in
         * ApiCalls, so changing it moves all of them.
         */
        const val FILE_UPLOAD_ENDPOINT = "media/"
        const val REGISTER_END_POINT = "register"
        const val TRIAL_USER_REGISTER_END_POINT = "sandbox/register"
        const val CONTACT_SYNC_ENDPOINT = "contacts/"
        const val TRIAL_USER_CONTACT_SYNC_END_POINT = "contacts/sandbox/syncContacts"
        const val GET_OTP_END_POINT = "requestotp"
        const val REFRESH_TOKEN_ENDPOINT = "login"
        const val FIREBASE_TOKEN_ENDPOINT = "users/device"
        const val SETTINGS_END_POINT = "users/config"
        const val INFO_END_POINT = "register/info"
        const val NEW_CONTACT_SYNC_ENDPOINT = "contacts/syncContactsNew"
        /**
         * ApiCalls uses this one path for GET, POST, PUT and DELETE of call logs, and the HTTP
         * verb selects the operation.
         */
        const val CALLS_ENDPOINT = "users/callLogs"
        const val MEDIA_CALLS_ENDPOINT = "users/calls/mediacall"
        const val FEEDBACK_ENDPOINT = "moderation/feedback"
        const val FEEDBACK = "users/feedback"
        const val LOGOUT_ENDPOINT = "logout"
        const val MESSAGE_DELIVERY_ENDPOINT = "users/delivered"
        const val ZALDERIO_EMAIL_CONTACTS = "contacts/mail"
        const val VERIFY_TOKEN_END_POINT = "verifyuser"

        //BACKUP ENDPOINTS
        const val BACKUP_CHECK = "backup/details"
        const val BACKUP_UPLOAD = "backup/"
        const val BACKUP_DOWNLOAD = "backup/restore"

        const val DELETE_ACCOUNT_ENDPOINT = "users/deleteMyAccount"
        const val MODERATION_REPORT = "moderation/report"

        /**Validate call*/
        const val VALIDATE_CALLS_ENDPOINT = "users/calls/validateCall"

        /** GetRoomDetails API*/
        const val GET_ROOM_DETAILS_ENDPOINT = "users/calls/getRoomDetails"
    }
}
