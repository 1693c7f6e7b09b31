// Stand-in for a renamed Volley internal class (compile only).
package V0;

import U0.ResponseListener;
import com.android.volley.VolleyError;

public class e_2 {
    public final Object E = new Object();
    public ResponseListener F;

    public void f() {
    }

    public void b(VolleyError volleyError) {
    }

    public void a(String value) {
    }

    public void c(String value) {
    }
}
