/*
 * Holds a TextInputUtils work spec together with a flag marking it as expedited.
 */
package unnamed;

public final class AssetFlag {
    public final TextInputUtils workSpec;
    public final boolean isExpedited;

    public AssetFlag(TextInputUtils workSpec, boolean isExpedited) {
        this.workSpec = workSpec;
        this.isExpedited = isExpedited;
    }
}
