/*
 * Uploads the content at a Uri. upload takes a SuspendLambda and returns Object, and R is bounded
 * by CreateOrderResponse.
 */
package app.upload;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import my.beeline.hub.coredata.models.CreateOrderResponse;

public interface OrderUploader<R extends CreateOrderResponse> {
    Object upload(Uri uri, SuspendLambda suspendLambda);
}
