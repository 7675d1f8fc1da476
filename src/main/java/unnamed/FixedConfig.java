/*
 * Supplies constant timing values: a retry delay of 300, a minimum interval of 40, a maximum delay
 * of 400, no initial delay and a scale of 16.
 */
package unnamed;

public final class FixedConfig implements TimingConfig {
    @Override
    public final long getRetryDelay() {
        return 300L;
    }

    @Override
    public final long getMinInterval() {
        return 40L;
    }

    @Override
    public final long getMaxDelay() {
        return 400L;
    }

    @Override
    public final long getInitialDelay() {
        return 0L;
    }

    @Override
    public final float getScale() {
        return 16.0F;
    }
}
