/*
 * Continuation holding paging state for a suspended BatchItemLoader.loadItems call: page index,
 * page size, cursor and items. On resume it saves the result, sets the top bit of stateBits and
 * calls loadItems with itself.
 */
package unnamed;

import java.util.List;

public final class RepositoryContinuation extends Continuation2 {
    public int pageIndex;
    public int pageSize;
    public int stateBits;
    public Object lastResult;
    public final BatchItemLoader repository;
    public PageCursor cursor;
    public List items;

    public RepositoryContinuation(BatchItemLoader repository, Continuation2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.loadItems(this);
    }
}
