/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a;

/** Ad size in dp; g the standard 320x50 banner, o the invalid size; d_4 marks an adaptive size. */
public class f {
    public static final f g = new f(320, 50);
    public static final f o = new f(0, 0);

    public final int width, height;
    public boolean d_4;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
