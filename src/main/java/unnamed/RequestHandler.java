/*
 * Contract for handling a request with its response and ad config, either in place or returning a
 * result.
 */
package unnamed;

public interface RequestHandler {
    void process(Request request, Response response, AdRequestConfig adRequestConfig) throws LoadException;

    Object processForResult(Request request, Response response, AdRequestConfig adRequestConfig) throws HandlerException, LoadException;
}
