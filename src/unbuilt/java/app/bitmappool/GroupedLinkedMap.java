/*
 * Groups pooled values by key in a circular doubly linked list with a sentinel head, plus a hash
 * map for key lookup. get moves a key's entry to the front and pops its newest value; put adds
 * values, placing unseen keys at the back; removeLast evicts from the back, so keys least recently
 * fetched go first. A passed key is released whenever an equal key is already stored.
 */
package app.bitmappool;

import java.util.ArrayList;
import java.util.HashMap;

public final class GroupedLinkedMap<K extends Poolable, V> {
    /**
     * Sentinel whose next is the most recently fetched entry and whose prev is the next eviction
     * candidate; it holds no key or values.
     */
    public final LinkedEntry<K, V> head = new LinkedEntry<>();
    public final HashMap keyToList = new HashMap();

    public static final class LinkedEntry<K, V> {
        public final K key;
        public LinkedEntry<K, V> prev = this;
        public LinkedEntry<K, V> next = this;
        public ArrayList values;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K k) {
            this.key = k;
        }
    }

    public final V get(K k) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToList.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            this.keyToList.put(k, linkedEntry);
        } else {
            // The stored key stays in use, so the caller's equal key is released.
            k.release();
        }
        // Move the entry to the front of the list
        linkedEntry.prev.next = linkedEntry.next;
        linkedEntry.next.prev = linkedEntry.prev;
        linkedEntry.prev = this.head;
        linkedEntry.next = this.head.next;
        linkedEntry.prev.next = linkedEntry;
        linkedEntry.next.prev = linkedEntry;
        ArrayList arrayList = linkedEntry.values;
        // Values are taken last-in first-out; a missing or empty list yields null, though the
        // empty entry stays linked until removeLast drops it.
        Object obj = null;
        int size = arrayList != null ? arrayList.size() : 0;
        if (size > 0) {
            obj = linkedEntry.values.remove(size - 1);
        }
        return (V) obj;
    }

    public final void put(K k, V v) {
        LinkedEntry linkedEntry = (LinkedEntry) this.keyToList.get(k);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry(k);
            LinkedEntry<K, V> linkedEntry2 = linkedEntry;
            linkedEntry2.prev.next = linkedEntry2.next;
            linkedEntry2.next.prev = linkedEntry2.prev;
            LinkedEntry<K, V> linkedEntry3 = this.head;
            // Links the new entry just before the head, at the back, where removeLast looks first.
            linkedEntry2.prev = linkedEntry3.prev;
            linkedEntry2.next = linkedEntry3;
            linkedEntry3.prev = linkedEntry2;
            linkedEntry2.prev.next = linkedEntry2;
            this.keyToList.put(k, linkedEntry);
        } else {
            k.release();
        }
        LinkedEntry<K, V> linkedEntry4 = linkedEntry;
        if (linkedEntry4.values == null) {
            linkedEntry4.values = new ArrayList();
        }
        linkedEntry4.values.add(v);
    }

    public final V removeLast() {
        LinkedEntry<K, V> linkedEntry = this.head;
        while (true) {
            linkedEntry = linkedEntry.prev;
            // Coming back round to the head means no entry held a value.
            if (linkedEntry.equals(this.head)) {
                return null;
            }
            Object obj = null;
            int size = linkedEntry.values != null ? linkedEntry.values.size() : 0;
            if (size > 0) {
                obj = linkedEntry.values.remove(size - 1);
            }
            if (obj != null) {
                return (V) obj;
            }
            LinkedEntry<K, V> linkedEntry2 = linkedEntry;
            // An entry with no values is unlinked and its key released, then the walk continues to
            // the next-older entry.
            linkedEntry2.prev.next = linkedEntry2.next;
            linkedEntry2.next.prev = linkedEntry2.prev;
            this.keyToList.remove(linkedEntry2.key);
            ((Poolable) linkedEntry2.key).release();
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        LinkedEntry<K, V> linkedEntry = this.head;
        boolean z = false;
        for (LinkedEntry linkedEntry2 = this.head.next; !linkedEntry2.equals(linkedEntry); linkedEntry2 = linkedEntry2.next) {
            z = true;
            sb.append('{');
            sb.append(linkedEntry2.key);
            sb.append(':');
            ArrayList arrayList = linkedEntry2.values;
            sb.append(arrayList != null ? arrayList.size() : 0);
            sb.append("}, ");
        }
        if (z) {
            // Drops the trailing comma and space, giving e.g. GroupedLinkedMap( {a:2}, {b:0} ).
            sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
    }
}
