/*
 * Picks an OrderUploader for a given Uri; its response type is left as a wildcard.
 */
package app.upload;

import android.net.Uri;

public interface UploaderFactory {
    OrderUploader<?> createUploader(Uri uri);
}
