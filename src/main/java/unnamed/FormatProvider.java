/*
 * Optional hooks; by default they configure nothing and return no bytes and no format.
 */
package unnamed;

public interface FormatProvider {
    default void configure(MetadataBuilder builder) {
    }

    default byte[] getBytes() {
        return null;
    }

    default androidx.media3.common.b getFormat() {
        return null;
    }
}
