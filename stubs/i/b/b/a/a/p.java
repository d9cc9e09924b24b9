/* Stand-in for the ads SDK, which no registry serves: no ad is ever loaded. */
package i.b.b.a.a;

/** Request configuration; -1 means unset. */
public final class p {
    public int a = -1;
    public int b = -1;
}
