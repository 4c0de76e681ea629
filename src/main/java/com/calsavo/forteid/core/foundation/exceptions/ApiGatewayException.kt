/*
 * Marker IOException subclass with no message or cause; its type alone signals the failure.
 */
package com.calsavo.forteid.core.foundation.exceptions

import java.io.IOException

class ApiGatewayException : IOException()
