/*
 * Single-method interface whose create turns a y into a ji2.
 */
package unnamed;

public interface TaskFactory2 {
    ji2 create(y task);
}
