/*
 * Contract for turning a model and request options into a string cache key.
 */
package app.filekey;

import com.bumptech.glide.request.RequestOptions;

public interface CacheKeyProvider<T>
{
    String buildKey(
            T model,
            RequestOptions options);
}
