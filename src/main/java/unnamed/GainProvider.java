/*
 * Implementers supply applyGain; getGain returns 0.0f unless an implementer overrides it.
 */
package unnamed;

public interface GainProvider {
  void applyGain(we1 density, int width, int[] childSizes, t83 direction, int[] outPosition);

  default float getGain() {
    return 0.0f;
  }
}
