/*
 * Marker interface that combines Set, Collection and p43 and adds no members.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface LinkedSet extends Set, Collection, p43 {
}
