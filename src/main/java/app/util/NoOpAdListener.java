package app.util;

import i.b.b.a.a.x.b;
import i.b.b.a.a.x.c;

/**
 * One shared, stateless listener. The initialization status is ignored.
 */
public final class NoOpAdListener implements c {

    private NoOpAdListener() {

    }

    @Override
    public final void a(b initializationStatus) {

    }

    public static final NoOpAdListener instance = new NoOpAdListener();
}
