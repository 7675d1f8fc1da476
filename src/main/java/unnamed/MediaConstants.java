/*
 * Shares CompatHelper.DEFAULT as an implicitly public static constant for implementers.
 */
package unnamed;

public interface MediaConstants {
  static final CompatHelper defaultValue = CompatHelper.DEFAULT;
}
