package unnamed;

/**
 * An item that has a text label.
 */
public interface Labeled {
    /**
     * Gets the label of this item.
     *
     * @return the label of this item
     */
    public String getLabel();
}
