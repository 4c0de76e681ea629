/*
 * Keeps the type of a payment web page URL object for Gson decoding.
 */
package my.beeline.selfservice.domain

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.PaymentWebPageURL

class PaymentWebPageUrlTypeToken : TypeToken<PaymentWebPageURL>()
