/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** Initialization status when initialization is unavailable. */
public final class ko2 implements i.b.b.a.a.x.b {
    public ko2(fo2 manager) {
    }
}
