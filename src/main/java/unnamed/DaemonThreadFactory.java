/*
 * Creates named daemon threads, so these threads never keep the JVM alive on their own; kind 0
 * names them VirtualHls and any other kind names them VidTrimThumbCacheAccess.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory{

    public final byte kind;

    public DaemonThreadFactory(final byte what){
        kind = what;
    }

    @Override
    public final Thread newThread(final Runnable runnable){
        switch(kind){
            case 0:
                final Thread thread;
                thread = new Thread(runnable,"VirtualHls");
                thread.setDaemon(true);
                return thread;
        }
        final Thread thread1;
        thread1 = new Thread(runnable,"VidTrimThumbCacheAccess");
        thread1.setDaemon(true);
        return thread1;
    }
}
