package support

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * pageCount is non-null and starts at 0, unlike the nullable page.
 */
class OrderListResponse {
    @FieldAlias("orderList")
    var orderList: List<SupportOrder>? = null

    @FieldAlias("page")
    var page: Int? = null

    @FieldAlias("pageCount")
    var pageCount: Int = 0
}
