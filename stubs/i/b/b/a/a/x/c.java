/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a.x;

/** Initialization listener. */
public interface c {
    void a(b initializationStatus);
}
