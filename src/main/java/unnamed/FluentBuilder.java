/*
 * A chainable builder that sets a tag and a flag; each call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface FluentBuilder {

   FluentBuilder withTag(String key) throws IOException;

   FluentBuilder withFlag(boolean flag) throws IOException;
}
