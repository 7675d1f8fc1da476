/*
 * Declares one conversion step that may fail with JSON, response or validation errors.
 */
package unnamed;

import org.json.JSONException;

public interface ResponseConverter {

  Object convert(Object object) throws JSONException, ResponseException, ValidationException;
}
