/*
 * Waits for a list layout that matches the given predicate. Then, if the list is still at its
 * start, it scrolls to the item just before the target index.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow

class ScrollIntoIndexTask(
    val index: Int,
    val listState: ListScrollState
) {
    suspend fun run() {
        val index = index
        if (index < 0) return
        // While the list is at index 0 with no offset, scroll to the item before
        // [index] if that item is not laid out or ends past the layout's end.
        val layoutInfo = Flows.firstMatching(
            snapshotFlow(ListLayoutReader(listState, 0)),
            FlowPredicate(2, null, 3)
        )
        val item = layoutInfo.items.find { it.index == index }
        val idleEndPos = layoutInfo.viewportEnd
        val isScrolling = listState.currentIndex() != 0 || listState.scrollPosition.offsetState.intValue() != 0
        if (!isScrolling && (
            item == null || item.offset + item.size > idleEndPos
        )) {
            // Index 5 scrolls to item 4, while index 0 stays at item 0 because of the lower bound.
            listState.scrollToItem((index - 1).coerceAtLeast(0))
        }
    }
}
