// Stand-in for a renamed Glide internal class (compile only).
package q1;

import android.graphics.drawable.Drawable;
import p1.f;

public interface c_2 {
    void e(f f);
    void c(f f);
    p1.c_2 g();
    void d(p1.c_2 c);
    void i(Object value);
    void a(Drawable drawable);
    void b();
    void j();
    void onDestroy();
    void f(Drawable drawable);
    void h(Drawable drawable);
}
