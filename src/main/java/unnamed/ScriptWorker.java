/*
 * Abstract WorkerBase whose subclasses build an Ed25519PublicKeyParams in createWorker.
 */
package unnamed;

public abstract class ScriptWorker extends WorkerBase {

  public abstract Ed25519PublicKeyParams createWorker();
}
