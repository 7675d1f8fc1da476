/*
 * Adds nothing to BaseShell and keeps all of its inherited behaviour.
 */
package unnamed;

public final class NoOpShell extends BaseShell {}
