/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a;

/** Ad listener; c() is called when an ad is closed. */
public abstract class c {
    public void c() {
    }
}
