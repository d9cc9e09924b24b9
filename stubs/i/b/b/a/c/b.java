/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.c;

/** Wraps an object handed to the SDK. */
public final class b<T> {
    public final T a;

    public b(T a) {
        this.a = a;
    }
}
