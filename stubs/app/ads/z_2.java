// Stand-in for a Google Mobile Ads internal class (compile only).
package app.ads;

public class z_2 {
}
