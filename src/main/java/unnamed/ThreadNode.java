/*
 * Node of a linked waiter list that records the thread that created it. SENTINEL is built with the
 * marker constructor and holds no thread.
 */
package unnamed;

public final class ThreadNode {
   public static final ThreadNode SENTINEL = new ThreadNode(0);
   public volatile ThreadNode next;
   public volatile Thread owner;

   public ThreadNode() {
      Thread current = Thread.currentThread();
      // The thread is written through the shared atomics helper rather than by a plain field
      // write.
      FutureState.ATOMICS.putThread(this, current);
   }

   public ThreadNode(int marker) {
   }
}
