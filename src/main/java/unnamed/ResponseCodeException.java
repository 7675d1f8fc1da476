/*
 * Reports a response status as an ApiException with fixed code 2004 and the message "Response
 * code: " followed by the status; the headers argument is not stored.
 */
package unnamed;

import java.util.Map;

public final class ResponseCodeException extends ApiException {
    public final int responseCode;

    public ResponseCodeException(int responseCode, Request request, Map headers) {
        super(2004, request,
                KeyBuilder.withPrefix(responseCode, "Response code: "));
        this.responseCode = responseCode;
    }
}
