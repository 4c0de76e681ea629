/*
 * Wraps a sink so that write, flush and close do not throw IOException. Each such failure sets
 * hasErrors and hands the exception to onError.
 */
package cache.disk;

import app.callbacks6.CaseDispatchFunction;

import io.Buffer;
import io.ForwardingSink;
import io.Sink;

import java.io.EOFException;
import java.io.IOException;

public final class FaultHidingSink extends ForwardingSink {
    public final CaseDispatchFunction onError;
    /**
     * Once set, this flag is never cleared, so every later write is dropped; flush and close still
     * reach the wrapped sink.
     */
    public boolean hasErrors;

    public FaultHidingSink(Sink sink, CaseDispatchFunction onError) {
        super(sink);
        this.onError = onError;
    }

    @Override
    public final void close() {
        try {
            super.close();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws EOFException {
        if (this.hasErrors) {
            // Skipping consumes byteCount bytes from the source, so the caller sees the data as
            // taken even though it is discarded.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.hasErrors = true;
            this.onError.invoke(e);
        }
    }
}
