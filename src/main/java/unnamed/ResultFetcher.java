/*
 * Contract for fetching a ViewHandle, which may throw WrappedException.
 */
package unnamed;

public interface ResultFetcher {
    ViewHandle fetchResult() throws WrappedException;
}
