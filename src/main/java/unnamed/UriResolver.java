/*
 * Declares resolving a Uri with a v41 consumer; may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriResolver {
    Object resolve(Uri target, v41 consumer) throws IOException;
}
