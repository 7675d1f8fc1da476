package unnamed;

import java.util.ArrayList;

/**
 * Holds a mutable list of strings, initialized with a single element.
 */
public final class StringListHolder
{

    public final ArrayList entries;
    public final Owner owner;

    public StringListHolder(Owner owner, String initialEntry)
    {
        this.entries = new ArrayList<>();
        this.owner = owner;
        entries.add(initialEntry);
    }
}
