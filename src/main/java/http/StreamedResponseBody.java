/*
 * A response body that serves an already-open buffered source with a fixed content length. The
 * content type is kept as a raw string and parsed only when it is asked for.
 */
package http;

import java.util.regex.Pattern;

import okio.BufferedSource;
import io.RealBufferedSource;
import net.MediaType;
import okhttp3.ResponseBody;

public final class StreamedResponseBody extends ResponseBody {
    public final RealBufferedSource bodySource;
    public final long contentLength;
    public final String contentTypeName;

    public StreamedResponseBody(String contentTypeName, long contentLength, RealBufferedSource bodySource) {
        this.contentTypeName = contentTypeName;
        this.contentLength = contentLength;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        String str = this.contentTypeName;
        // A missing content type string yields null. Otherwise the string is parsed on every call
        // and the result is not cached.
        if (str != null) {
            Pattern typePattern = MediaType.d;
            return MediaType.a_2.b(str);
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        // Returns the same source object that was passed to the constructor on every call.
        return this.bodySource;
    }
}
