/*
 * Holds an immutable control code and URL as a media sample, and formats both into a readable
 * string for logging.
 */
package unnamed;

public final class AitCommand implements MediaSampleSource {
    public final int controlCode;

    public final String url;

    public AitCommand(int controlCode, String url) {
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
    }
}
