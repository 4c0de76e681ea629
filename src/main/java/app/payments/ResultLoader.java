/*
 * A Callable that runs one of two blocking loads: kind 0 saves a response body to a PDF file, and
 * any other kind parses a Lottie animation from a JSON stream.
 */
package app.payments;

import app.phone.ContactsFileHelper;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.Closeable;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;

public final class ResultLoader implements Callable {
    public final int kind;
    public final Closeable mode;
    public final String source;

    public ResultLoader(Closeable closeable, String path, int kind) {
        this.kind = kind;
        this.mode = closeable;
        this.source = path;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // The source becomes part of the file name: source "42" gives
                // "чек_alnevia_42.pdf".
                String name = "чек_alnevia_" + this.source + ".pdf";
                return ContactsFileHelper.INSTANCE.saveResponseToFile((ResponseBody) this.mode, name);
            default:
                String key = this.source;
                InputStream inputStream = (InputStream) this.mode;
                // source serves as the cache key Lottie uses for the parsed composition.
                return LottieCompositionFactory.fromJsonInputStreamSync(inputStream, key);
        }
    }
}
