/*
 * Plain mutable bag of font specs and style suppliers with no logic of its own. Every field is
 * public and stays null until a caller assigns it.
 */
package unnamed;

public final class SettingsHolder implements SettingsSource {
    public FontSpec bodyFont;
    public FontSpec captionFont;
    public ObjectSupplier bodyStyle;
    public ObjectSupplier captionStyle;
    public FontSpec iconFont;
    public ObjectSupplier iconStyle;
    public FontSpec labelFont;
    public ObjectSupplier labelStyle;
    public FontSpec titleFont;
    public ObjectSupplier surfaceStyle;
    public ObjectSupplier backgroundStyle;
    public ObjectSupplier accentStyle;
    public ObjectSupplier errorStyle;
    public ObjectSupplier outlineStyle;
    public ObjectSupplier titleStyle;
    public ObjectSupplier disabledStyle;
}
