package app.selfservice.flow

import com.google.gson.reflect.TypeToken
import my.beeline.selfservice.entity.PaymentWebPageURL

/**
 * Keeps the PaymentWebPageURL type for Gson deserialisation.
 */
class PaymentWebPageUrlToken : TypeToken<PaymentWebPageURL>()
