/*
 * Holds the suspension state of FileLockStore.acquire: its fields keep the stream, the SuspendLock
 * and the FileLock between resumptions. invokeSuspend stores the resumed value and then calls
 * acquire again, passing this continuation.
 */
package unnamed;

import java.io.FileInputStream;
import java.nio.channels.FileLock;

public final class FileLockContinuation extends ContinuationBase {
        public Object result;
        public int label;
        public final FileLockStore owner;
        public boolean completed;
        public FileInputStream inputStream;
        public SuspendLock channelHolder;
        public FileLock fileLock;

        public FileLockContinuation(FileLockStore sf, Continuation zp) {
            super(zp);
            this.owner = sf;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are
            // left unchanged.
            this.label |= Integer.MIN_VALUE;
            return this.owner.acquire(null, this);
        }
    }
