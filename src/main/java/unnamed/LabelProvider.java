/*
 * Supplies a single string label on request through getLabel.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();

}
