/*
 * A Gson-mapped page of support orders; pageCount stays 0 when the JSON omits it.
 */
package support

import com.google.gson.annotations.SerializedName

class OrderListResponse {
    @SerializedName("orderList")
    var orderList: List<SupportOrder>? = null

    @SerializedName("page")
    var page: Int? = null

    @SerializedName("pageCount")
    var pageCount: Int = 0
}
