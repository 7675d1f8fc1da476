/*
 * Base for splice commands whose toString names the runtime subclass, so a subclass Foo prints
 * "SCTE-35 splice command: type=Foo".
 */
package unnamed;

public abstract class g65 implements MediaSampleSource {
    @Override
    public String toString() {
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
