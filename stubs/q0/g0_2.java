// Stand-in for androidx.core ViewPropertyAnimatorCompat (q0.g0_2). Only the members the first-commit library copies call.
package q0;

public final class g0_2 {}
