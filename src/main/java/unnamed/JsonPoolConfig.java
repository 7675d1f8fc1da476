/*
 * Sets POOL_SIZE once at class load from the kotlinx.serialization.json.pool.size system property,
 * parsed by Env.parse. It falls back to 2097152 when the property is absent, when parsing throws
 * or when parsing yields null.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int POOL_SIZE;

    static {
        Object parsed;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = Env.parse(property);
            } else {
                parsed = null;
            }
        } catch (Throwable error) {
            parsed = new ErrorResult(error);
        }
        Integer size = (Integer) (!(parsed instanceof ErrorResult) ? parsed : null);
        POOL_SIZE = size != null ? size.intValue() : 2097152;
    }
}
