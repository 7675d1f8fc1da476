/*
 * Value type naming a video source by kind and folder name, with equality, hashing and text built
 * from both fields.
 */
package unnamed;

public final class VideoSource {
    public final SourceKind kind;
    public final String folder;

    public VideoSource(SourceKind sourceKind, String folderName) {
        this.kind = sourceKind;
        this.folder = folderName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof VideoSource) {
                // Kinds are compared by identity. A null folder throws NullPointerException here
                // and in hashCode.
                if (this.kind == ((VideoSource)other).kind && this.folder.equals(((VideoSource)other).folder)) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Example: a kind hash of 1 and a folder hash of 5 give 5 + 31 = 36.
        return folder.hashCode() + (kind.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder kindString = new StringBuilder("VideoSource(kind=");
        kindString.append(kind);
        kindString.append(", ");
        kindString.append("folder=");
        kindString.append(folder);
        kindString.append(")");
        return kindString.toString();
    }
}
