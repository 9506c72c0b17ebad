/* Stand-in for the Google Mobile Ads SDK (not served here; ads are a service): only what the ads classes call, under the names they call. */
package d.c.b.b.a;

/** Ad listener: j closed, C clicked, m opened, s failed to load, z loaded, v impression. */
public abstract class c_2 {
    public void j() {}
    public void C() {}
    public void m() {}
    public void s(m error) {}
    public void z() {}
    public void v() {}
}
