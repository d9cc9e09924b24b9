/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** The SDK client: takes every call and does nothing. */
public final class zm2 {
    public void I1(fo2.a listener) {
    }

    public void s5(nb adapterCreator) {
    }

    public void O0() {
    }

    public void P7(String appId, i.b.b.a.c.b<?> initTask) {
    }

    public void B1(e configurationParcel) {
    }
}
