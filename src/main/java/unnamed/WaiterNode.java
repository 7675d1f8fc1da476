package unnamed;

/**
 * Linked-list node that records a waiting thread, with next pointing to further waiters.
 */
public final class WaiterNode {
   /**
    * Built with the marker constructor, so no thread is stored in it.
    */
   public static final WaiterNode SENTINEL = new WaiterNode(0);
   public volatile Thread waiterThread;
   public volatile WaiterNode next;

   public WaiterNode() {
      FutureSupport.ATOMIC_HELPER.putThread(this, Thread.currentThread());
   }

   // Creates a node without recording the current thread.
   public WaiterNode(int marker) {}
}
