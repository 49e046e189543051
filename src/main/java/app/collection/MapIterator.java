/*
 * Iterates over the storage object held in map by a slot index, skipping slots whose c entry is
 * negative and stopping at the storage's f field. remove() needs a prior element (lastIndex not
 * -1) and a matching l field; afterwards it resyncs expectedModCount to the storage. getShortAt
 * instead treats map as a ByteBuffer and reads at an offset from lastIndex. The no-argument
 * constructor creates the static f_2.b only if it is still null.
 */
package app.collection;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import r2.f_2;

import y7.e_2;

public abstract class MapIterator {
    public int index;
    public int lastIndex;
    public Object map;
    public int expectedModCount;

    public MapIterator() {
        // Only the first instance finds f_2.b null and creates it; every later instance reuses it.
        if (f_2.b == null) {
            f_2.b = new f_2(20);
        }
    }

    public int getShortAt(int index) {
        // Indices at or above expectedModCount return 0 without reading. Reads start from
        // lastIndex, so index 2 with lastIndex 10 reads the short at byte 12.
        if (index < expectedModCount) {
            return ((ByteBuffer) this.map).getShort(this.lastIndex + index);
        }
        return 0;
    }

    public void checkForComodification() {
        if (((e_2) this.map).l != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void advanceToNextValid() {
        while (true) {
            int i = this.index;
            e_2 mapStorage = (e_2) this.map;
            // With c[3] and c[4] negative and index at 3, the loop ends with index at 5. It also
            // stops at f, so hasNext() turns false.
            if (i < mapStorage.f && mapStorage.c[i] < 0) {
                this.index++;
            } else {
                return;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((e_2) this.map).f;
    }

    public void remove() {
        e_2 mapStorage = (e_2) this.map;
        checkForComodification();
        // lastIndex is -1 until an element is pending, and again after each removal, so two
        // removes in a row throw.
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        mapStorage.c();
        mapStorage.m(this.lastIndex);
        this.lastIndex = -1;
        // The removal itself changes l. Copying it back lets the next check pass for this iterator
        // while still catching other changes.
        this.expectedModCount = mapStorage.l;
    }

    // Skips the shared pool setup done by the no-argument constructor.
    public MapIterator(int i) {}
}
