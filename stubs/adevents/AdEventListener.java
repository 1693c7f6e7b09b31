// Stand-in for a Google Mobile Ads internal class (compile only).
package adevents;

public abstract class AdEventListener {
    public abstract void D(int value);
    public abstract void a();
    public abstract void d();
    public abstract void f();
    public abstract void g();
    public abstract void i();
    public abstract void j();
    public abstract void p();
    public abstract void q(LoadError loadError);
}
