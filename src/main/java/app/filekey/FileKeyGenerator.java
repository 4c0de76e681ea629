/*
 * Builds cache keys for files from the path, optionally with the modification time added.
 */
package app.filekey;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class FileKeyGenerator
        implements CacheKeyProvider<File>
{
    public final boolean includeModified;

    public FileKeyGenerator(boolean includeModified)
    {
        super();
        this.includeModified = includeModified;
    }

    @Override
    public String buildKey(
            File model,
            RequestOptions options)
    {
        // With the flag on, /sdcard/a.jpg modified at 12345 gives "/sdcard/a.jpg:12345"; a missing
        // file reports 0 as its time.
        if (includeModified)
            return model.getPath()+":"+model.lastModified();
        return model.getPath();
    }

}
