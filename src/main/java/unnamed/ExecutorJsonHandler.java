/*
 * Handler that accepts or declines a JSON result and supplies the executor to run it on.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ExecutorJsonHandler {
    boolean accepts(JSONObject result, String logMessage);

    Executor getExecutor();
}
