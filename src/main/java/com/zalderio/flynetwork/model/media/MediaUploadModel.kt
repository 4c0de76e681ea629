/*
 * Bundles the OkHttp multipart parts for one media upload; each property holds one form part and
 * defaults to null.
 */
package com.zalderio.flynetwork.model.media

import okhttp3.MultipartBody

data class MediaUploadModel(
        var file: MultipartBody.Part? = null,
        var msgId: MultipartBody.Part? = null,
        var toUser: MultipartBody.Part? = null,
        var groupId: MultipartBody.Part? = null,
        var type: MultipartBody.Part? = null
)
