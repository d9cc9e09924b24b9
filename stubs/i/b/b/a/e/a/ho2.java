/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.e.a;

/** Tells a listener that initialization is over. */
public final class ho2 implements Runnable {
    private final fo2 manager;
    private final i.b.b.a.a.x.c listener;

    public ho2(fo2 manager, i.b.b.a.a.x.c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h_3);
    }
}
