// Stand-in for a Google Mobile Ads internal class (compile only).
package supply;

public interface InstanceSupplier {
    Object create();
}
