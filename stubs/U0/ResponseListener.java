// Stand-in for a renamed Volley internal class (compile only).
package U0;

public interface ResponseListener {
    void onResponse(Object value);
}
