/*
 * Pairs a path string with a reader string as a value, with equality, hashing and a
 * "Hold(path=..., reader=...)" text form built from both fields.
 */
package unnamed;

public final class PathReaderHolder {
    public final String path;
    public final String reader;

    public PathReaderHolder(String path, String reader) {
        // getClass() throws NullPointerException on null, so neither field is ever null and
        // hashCode can dereference both.
        path.getClass();
        reader.getClass();
        this.path = path;
        this.reader = reader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PathReaderHolder)) {
            return false;
        }
        PathReaderHolder other = (PathReaderHolder) obj;
        if (!i13.i(this.path, other.path)) {
            return false;
        }
        return i13.i(this.reader, other.reader);
    }

    @Override
    public final int hashCode() {
        // Path hash times 31 plus reader hash, so equal pairs always hash alike.
        return this.reader.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return qc4.q("Hold(path=", this.path, ", reader=", this.reader, ")");
    }
}
