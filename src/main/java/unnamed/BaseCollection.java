/*
 * Abstract base that joins Collection with Indexed and adds no members of its own.
 */
package unnamed;

import java.util.Collection;

public abstract class BaseCollection implements Collection, Indexed {}
