/*
 * Gson type token for PaymentWebPageURL, supplying its Type for decoding.
 */
package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlType : TypeToken<PaymentWebPageURL>()
