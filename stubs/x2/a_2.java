// Stand-in for the R8-renamed library type x2.a_2, whose class is not on the classpath. Only
// ResultUtils.putCurrentTime names it (as a parameter type); it needs no members.
package x2;

public class a_2 {
}
