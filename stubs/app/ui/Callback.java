// Stand-in for a Google Mobile Ads SafeParcel / ObjectWrapper internal class (compile only).
package app.ui;

public interface Callback {
}
