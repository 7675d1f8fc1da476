/*
 * Builds an Animation2 for a request, given a performance score.
 */
package unnamed;

public interface AnimationFactory {
  Animation2 createAnimation(AnimationRequest request, long performanceScore);
}
