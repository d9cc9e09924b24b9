/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** A flag with its value. */
public final class p<T> {
    public final T a;

    public p(T a) {
        this.a = a;
    }
}
