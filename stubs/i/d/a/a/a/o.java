/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package i.d.a.a.a;

/** Shows the chooser once the storage permission is granted. */
public final class o {
    private final p chooser;

    public o(p chooser) {
        this.chooser = chooser;
    }

    public void a() {
        chooser.j();
    }
}
