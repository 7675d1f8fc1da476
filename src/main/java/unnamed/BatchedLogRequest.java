/*
 * Wraps a list of log requests as a value: two batches are equal when their lists are equal, the
 * hash is the list hash XORed with 1000003, and toString prints the list.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBatch {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if ((obj instanceof LogRequestBatch)) {
            return this.logRequests.equals(((BatchedLogRequest) obj).logRequests);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
