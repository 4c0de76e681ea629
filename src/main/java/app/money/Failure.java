/*
 * Failed ApiResult outcome carrying an integer code and a message, both stored as given.
 */
package app.money;

public final class Failure<T> implements ApiResult<T> {
    public final int code;
    public final String message;

    public Failure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
