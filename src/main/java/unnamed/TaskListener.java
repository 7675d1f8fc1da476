/*
 * Adds no members to Function2Like; it only gives that shape its own type.
 */
package unnamed;

public interface TaskListener extends Function2Like {
}
