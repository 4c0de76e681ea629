package deeplink3;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import my.beeline.hub.coredata.models.ConnectOrderResponse;

/**
 * Processes a connect order given by a uri.
 *
 * @param <R> the specific response model
 */
public interface ConnectOrderProcessor<R extends ConnectOrderResponse> {

    /**
     * @param uri
     *   the uri that contains order info
     */
    Object process(Uri uri, Continuation continuation);

}
