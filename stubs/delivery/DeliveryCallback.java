// Stand-in for a renamed Volley internal class (compile only).
package delivery;

public interface DeliveryCallback {
    void run();
}
