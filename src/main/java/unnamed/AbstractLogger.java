/*
 * Base logger whose defaults return the default clock and an empty config, and whose log method
 * discards every message.
 */
package unnamed;

import java.util.logging.Level;

public abstract class AbstractLogger{

    public TitleUtils getClock(){
        return Clocks.DEFAULT;
    }

    public WrappedCollection getConfig(){
        return WrappedCollection.EMPTY;
    }

    public void log(final String message,final Level level,final boolean cached){
    }
}
