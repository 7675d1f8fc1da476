/*
 * Identity keyed by a single identifier string, which it is compared, hashed and printed by.
 */
package unnamed;

public final class UserIdentity extends Identity {
    public final String identifier;

    public UserIdentity(String identifier) {
        this.identifier = identifier;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return obj instanceof Identity && this.identifier.equals(((UserIdentity) ((Identity) obj)).identifier);
    }

    public final int hashCode() {
        // XORs the identifier's hash with 1000003, so equal identifiers give equal hashes.
        return this.identifier.hashCode() ^ 1000003;
    }

    public final String toString() {
        // Output is User{identifier= followed by the identifier and a closing brace.
        StringBuilder sb = new StringBuilder("User{identifier=");
        return CanvasUtils.appendIdentifier(sb, this.identifier, "}");
    }
}
