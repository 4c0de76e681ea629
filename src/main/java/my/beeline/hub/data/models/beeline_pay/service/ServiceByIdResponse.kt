package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

/**
 *
 * Ключ body должен соответствовать тому, что приходит с бэка
 * для разных запросов после JsonResponse получаем разный body, поэтому
 * свой класс ServiceByIdResponse от JsonResponse с body для каждого запроса разный
 * То же самое уже сделано для ServiceResponse
 *
 */
class ServiceByIdResponse: JsonResponse() {
    /**
     * Gson reads the top-level "body" key into this subtype, so each request gets its own body
     * class.
     */
    @SerializedName("body")
    var body: ServiceByIdResponseBody? = null
}
