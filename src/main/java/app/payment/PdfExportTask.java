package app.payment;

import app.phone.ContactsFileHelper;
import io.sentry.SentryEnvelope;
import okhttp3.ResponseBody;
import io.sentry.ISerializer;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;


/**
 * Callable whose kind picks the job: 0 writes a ticket response body to a file, any other value
 * serializes an envelope to bytes.
 */
public final class PdfExportTask implements Callable {
    public final int kind;
    public final Object source;
    public final Object context;

    public PdfExportTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.context = obj2;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                ResponseBody responseBody = (ResponseBody) this.source;
                // The file name carries the subscription id, so id 42 gives
                // "билет_alnevia_42.pdf"; a null id puts the text "null" in the name.
                String sb = "билет_alnevia_" + ((JalvoLorViewModel) this.context).subscriptionId + ".pdf";
                return ContactsFileHelper.INSTANCE.saveResponseToFile(responseBody, sb);
            default:
                ISerializer serializer = (ISerializer) this.source;
                SentryEnvelope sentryEnvelope = (SentryEnvelope) this.context;
                // The writer is flushed before the buffer is read, which empties the
                // BufferedWriter; without that the returned bytes could be cut short.
                try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                     BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(baos, StandardCharsets.UTF_8))) {
                    serializer.serialize(sentryEnvelope, bw);
                    bw.flush();
                    return baos.toByteArray();
                }
        }
    }
}
