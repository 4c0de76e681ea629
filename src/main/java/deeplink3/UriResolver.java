package deeplink3;

import android.net.Uri;

/**
 * Returns a processor whose response type the wildcard leaves open.
 */
public interface UriResolver {

    /**
     * Resolves any uri to corresponding processor.
     */
    ConnectOrderProcessor<?> resolve(Uri uri);

}
