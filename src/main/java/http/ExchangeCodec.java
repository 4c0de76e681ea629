/*
 * A contract for carrying one HTTP exchange over a connection. It covers writing the request
 * headers and body, flushing and finishing the request, reading the response headers, the reported
 * body length and the body source, and cancelling.
 */
package http;

import io.Sink;
import io.Source;

import java.io.IOException;

import connection.Connection;
import net.HttpResponse;
import net.Request;

public interface ExchangeCodec {

    void cancel();

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Connection connection();

    Sink createRequestBody(Request request, long contentLength) throws IOException;

    HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(HttpResponse response) throws IOException;

    Source openResponseBody(HttpResponse response) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;
}
