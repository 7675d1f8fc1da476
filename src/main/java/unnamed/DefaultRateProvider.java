/*
 * Rate provider whose shared instance returns the same SpringFlowLayout, built from 1.0f and
 * 1500.0f, for every index.
 */
package unnamed;

public final class DefaultRateProvider implements RateProvider {

    public static final DefaultRateProvider INSTANCE = new DefaultRateProvider();
    public static final SpringFlowLayout DEFAULT_RATE = new SpringFlowLayout(1.0f, 1500.0f);

    @Override // unnamed.RateProvider
    public final SpringState get(int index) {
        return DEFAULT_RATE;
    }
}
