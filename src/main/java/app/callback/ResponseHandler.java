/*
 * Abstract callback for a QueryResult, carrying a code and timeout fixed at construction.
 */
package app.callback;

import app.query.QueryResult;

public abstract class ResponseHandler {
    public final int code;
    public final int timeout;

    public ResponseHandler(int code, int timeout) {
        this.code = code;
        this.timeout = timeout;
    }

    public abstract void handle(QueryResult result);
}
