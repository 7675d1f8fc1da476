/*
 * Callback that receives one ItemResult on each onItemResult call.
 */
package unnamed;

public interface ItemResultListener {
   void onItemResult(ItemResult result);
}
