/*
 * Passes each uY method it overrides on to the wrapped instance b. Only b(Object) and m(int) can
 * still be overridden; the other six forwarding methods are final.
 */
package unnamed;

public abstract class ws extends uY {
    public final uY b;

    public ws(uY b) {
        this.b = b;
    }

    @Override
    public final int a(boolean z) {
        return b.a(z);
    }

    @Override
    public int b(Object o) {
        return b.b(o);
    }

    @Override
    public final int c(boolean z) {
        return b.c(z);
    }

    @Override
    public final int e(int i, boolean z, int i1) {
        return b.e(i, z, i1);
    }

    @Override
    public final int i() {
        return b.i();
    }

    @Override
    public final int l(int i, boolean z, int i1) {
        return b.l(i, z, i1);
    }

    @Override
    public Object m(int i) {
        return b.m(i);
    }

    @Override
    public final int o() {
        return b.o();
    }
}
