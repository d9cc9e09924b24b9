/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** Request configuration parcel. */
public final class e {
    public final i.b.b.a.a.p a;

    public e(i.b.b.a.a.p a) {
        this.a = a;
    }
}
