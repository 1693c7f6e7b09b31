/*
 * Exposes one shared instance whose b call returns a new Integer, computed from C4.d_2.s.b() on
 * every call.
 */
package app.result;

public final class RequestCodeProvider extends A4.f implements z4.a_2 {
    public static final RequestCodeProvider INSTANCE = new RequestCodeProvider(0);

    // The generated value is offset by 65536.
    @Override
    public final Object b() {
        C4.d_2.r.getClass();
        return Integer.valueOf(C4.d_2.s.b() + 65536);
    }

    public RequestCodeProvider(int i) {
        super(i);
    }
}
