package com.zalderio.flycommons

import kotlin.jvm.JvmStatic

class FlyConstants {

    companion object{
        @JvmStatic
        val PIN_EXPIRE_DAYS = "pinExpireDays"
        @JvmStatic
        val PIN_TIMEOUT = "pinTimeOut"
        /**
         * Key for error message
         */
        @JvmStatic
        val MESSAGE = "message"
        @JvmStatic
        val DATA = "data"
        /**
         * Key for token
         */
        @JvmStatic
        val TOKEN = "token"

        /**
         * Key for isFirstTime param
         */
        @JvmStatic
        val IS_FIRST_TIME = "isFirstTime"

        /**
         * Key for response params
         */
        @JvmStatic
        val PARAMS = "params"
        /**
         * Constant for http status code
         */
        @JvmStatic
        val HTTP_STATUS_CODE = "http_status_code"
    }
}
