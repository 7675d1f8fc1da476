/*
 * Walks a NodeList through each node's next link, starting from the list's first node. As a
 * Renderer2, it also receives nodes through render. When render is given the node at the cursor,
 * the cursor moves to that node's following link. If that link is null, the iterator returns to
 * its initial state and the next call starts again from the list's first node.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends Renderer2 implements Iterator {
    public final NodeList head;
    public LinkedNode current;
    public boolean first;

    public NodeIterator(NodeList list) {
        super();
        this.head = list;
        this.first = true;
    }

    @Override
    public final void render(LinkedNode node) {
        if(node == this.current) {
            this.current = this.current.following;
            this.first = this.current == null;
        }
    }

    @Override
    public final boolean hasNext() {
        if(this.first) {
            return this.head.first != null;
        }

        LinkedNode node = this.current;
        return node != null && node.next != null;
    }

    @Override
    public final Object next() {
        // The first call returns the list's first node. Later calls follow next and return null
        // past the end.
        if(this.first) {
            this.first = false;
            this.current = this.head.first;
            return this.current;
        }

        LinkedNode node = this.current;
        LinkedNode nextNode = null;
        if(node != null) {
            nextNode = node.next;
        }

        this.current = nextNode;
        return nextNode;
    }
}
