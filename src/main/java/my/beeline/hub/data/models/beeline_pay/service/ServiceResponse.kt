package my.beeline.hub.data.models.beeline_pay.service

import com.google.gson.annotations.SerializedName

/**
 * Ключ body должен соответствовать тому, что приходит с бэка
 * для разных запросов после JsonResponse получаем разный body, поэтому
 * свой класс ServiceResponse от JsonResponse с body для каждого запроса разный
 * То же самое уже сделано для ServiceByIdResponse
 */
class ServiceResponse: JsonResponse() {
    /**
     * A missing "body" key leaves this null, so callers must check it before reading services.
     */
    @SerializedName("body")
    var body: ServiceResponseBody? = null
}
