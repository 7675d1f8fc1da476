/*
 * Exposes a boolean setting held by a SettingBinder, reading and writing it through the delegate
 * and rethrowing any Throwable from either call wrapped in a LoadException.
 */
package unnamed;

public final class BooleanSettingWrapper {
    public final SettingBinder delegate;

    public BooleanSettingWrapper(SettingBinder delegate) {
        this.delegate = delegate;
    }

    public final boolean isEnabled() throws LoadException {
        try {
            return this.delegate.getValue();
        } catch (Throwable e) {
            throw new LoadException(e);
        }
    }

    public final void setEnabled(boolean value) throws LoadException {
        try {
            this.delegate.setValue(value);
        } catch (Throwable e) {
            throw new LoadException(e);
        }
    }
}
