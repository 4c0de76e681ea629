package com.zalderio.flycommons.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The error codes which FlyUC will return to client
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {

    /**
     * Codes fall between 798 and 808, plus 900; adding a code means keeping each value unique.
     */
    int INVALID_API_KEY = 798;

    int NO_NETWORK = 800;

    int INVALID_DATA = 799;

    /**
     * Indicates that the user is not registered
     */
    int NOT_REGISTERED = 802;

    int NOT_SUCCESS = 801;

    /**
     * Failure to process the response
     */
    int RESPONSE_FAILURE = 804;

    /**
     * Error while connecting to server
     */
    int SERVER_NETWORK_ERROR = 805;

    /**
     * Permission denied
     */
    int PERMISSION_DENIED = 806;

    /**
     * Data not available
     */
    int DATA_NOT_AVAILABLE = 807;

    /**
     * File/s cannot be processed
     */
    int CANNOT_PROCESS = 808;

    /**
     * Arguments are null or empty
     */
    int ARGUMENTS_EMPTY_OR_NULL = 803;

    int NOT_CONNECTED_TO_XMPP = 900;
}
