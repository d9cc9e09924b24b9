/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a;

/** Ad request and its builder. */
public final class e {
    private e() {
    }

    public static final class a {
        public e a() {
            return new e();
        }
    }
}
