/*
 * An iterator whose behaviour is chosen by f. Mode 0 walks the entries of y's h and returns
 * y.a(entry). Mode 1 walks the entries of a z and returns their keys. Mode 2 walks G's collection
 * g. Modes 0 and 1 keep the last value collection or entry in h, so remove() can subtract its size
 * from a j counter and clear it. Mode 2 keeps in h the collection captured at construction and
 * checks it before each step.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class x implements Iterator {
    public final int f;
    public final Object i;
    public Object h;
    public final Iterator g;

    public x(G i) {
        f = 2;
        this.i = i;
        Collection g = i.g;
        h = g;
        // Lists get a ListIterator and other collections a plain iterator.
        this.g = g instanceof List ? ((List) g).listIterator() : g.iterator();
    }

    /**
     * Calls i.c(), then requires i.g to still be the very collection captured in h, and throws
     * ConcurrentModificationException otherwise.
     */
    public void a() {
        G i = (G) this.i;
        i.c();
        if (i.g != (Collection) h) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (f) {
            case 0:
                return g.hasNext();
            case 1:
                return g.hasNext();
            default:
                a();
                return g.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (f) {
            case 0:
                {
                    Map.Entry entry = (Map.Entry) g.next();
                    h = (Collection) entry.getValue();
                    return ((y) i).a(entry);
                }
            case 1:
                {
                    Map.Entry entry = (Map.Entry) g.next();
                    h = entry;
                    return entry.getKey();
                }
            default:
                a();
                return g.next();
        }
    }

    @Override
    public final void remove() {
        switch (f) {
            case 0:
                {
                    // h is set to null after each removal, so this check requires a next() call
                    // between two remove() calls.
                    AppInfo.ensure("no calls to next() since the last call to remove()", (Collection) this.h != null);
                    g.remove();
                    mG i = ((y) this.i).i;
                    int size = ((Collection) this.h).size();
                    // Removing a key whose collection held 3 values lowers j by 3 before the
                    // collection is cleared.
                    i.j -= size;
                    ((Collection) this.h).clear();
                    this.h = null;
                    return;
                }
            case 1:
                {
                    AppInfo.ensure("no calls to next() since the last call to remove()", (Map.Entry) this.h != null);
                    Collection value = (Collection) ((Map.Entry) this.h).getValue();
                    g.remove();
                    mG h = ((z) this.i).h;
                    int size = value.size();
                    h.j -= size;
                    value.clear();
                    this.h = null;
                    return;
                }
            default:
                {
                    g.remove();
                    G i = (G) this.i;
                    // Mode 2 removes one element, so the counter drops by exactly one before i.d()
                    // runs.
                    i.j.j--;
                    i.d();
                    return;
                }
        }
    }

    public x(G i, ListIterator g) {
        f = 2;
        this.i = i;
        h = i.g;
        this.g = g;
    }

    public x(z i, Iterator g) {
        f = 1;
        this.i = i;
        this.g = g;
    }

    public x(y i) {
        f = 0;
        this.i = i;
        g = i.h.entrySet().iterator();
    }
}
