/*
 * Fetches an eea for an input, possibly failing on interruption, execution or JSON errors.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

public interface JsonRequest {
    eea fetch(final Object input) throws InterruptedException, ExecutionException, JSONException;
}
