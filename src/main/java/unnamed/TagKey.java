/*
 * Modifier element holding a tag string: create makes a TagNode carrying it and update copies it
 * onto an existing node, while equals and hashCode use only the tag, so elements with equal
 * strings compare equal.
 */
package unnamed;

final class TagKey extends ModifierElementBase {
    public final String tag;

    public TagKey(String tag) {
        this.tag = tag;
    }

    @Override
    public final ViewRendererBase create() {
        TagNode tagNode = new TagNode();
        tagNode.tag = this.tag;
        return tagNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagKey)) {
            return false;
        }
        return this.tag.equals(((TagKey) obj).tag);
    }

    @Override
    public final int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public final void update(ViewRendererBase viewRendererBase) {
        ((TagNode) viewRendererBase).tag = this.tag;
    }
}
