/*
 * Builds an n40 for a file offset; releaseResources does nothing unless overridden.
 */
package unnamed;

import java.io.IOException;

public interface MediaPeriodFactory {
    n40 createPeriod(m91 positionHolder, long fileOffset) throws IOException;

    default void releaseResources() {
    }
}
