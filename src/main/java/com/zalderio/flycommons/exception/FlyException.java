/*
 * Builds each message as the error text, then " ErrorCode => " and the code: ("Timeout", 7) gives
 * "Timeout ErrorCode => 7". The third constructor sets a null cause.
 */
package com.zalderio.flycommons.exception;

/**
 *
 * Exception whose message carries an error code.
 */
@SuppressWarnings("serial")
public class FlyException extends Exception {
    public FlyException(final String error, final int errorCode) {
        super(error + " ErrorCode => " + errorCode);
    }

    public FlyException(final String error, final Throwable cause, final int errorCode) {
        super(error + " ErrorCode => " + errorCode, cause);
    }

    public FlyException(final String error, final int errorCode, final int placeHolder) {
        super(error + " ErrorCode => " + errorCode, null);
    }
}
