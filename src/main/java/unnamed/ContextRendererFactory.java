/*
 * Builds a ContextRenderer for a given context and flag, handing every renderer the one
 * RendererConfig this factory holds.
 */
package unnamed;

import android.content.Context;

public final class ContextRendererFactory implements RendererFactory {
    public final RendererConfig config;

    public ContextRendererFactory(RendererConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (ContextRendererFactory.class == otherClass) {

                // Configs are compared by identity, so two factories with equal but distinct
                // configs are unequal.
                return this.config == ((ContextRendererFactory)other).config;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Throws NullPointerException if the factory was built with a null config.
        return this.config.hashCode();
    }

    @Override
    public Renderer create(Context context, boolean flag) throws TimestampedException {
        return new ContextRenderer(context, flag, this.config);
    }
}
