/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** Reads flag values. */
public final class vl2 {
    public static final vl2 j = new vl2();
    public final vl2 f = this;

    public <T> T a(p<T> flag) {
        return flag.a;
    }
}
