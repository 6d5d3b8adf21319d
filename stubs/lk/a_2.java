// Stand-in for Koin's Qualifier.
package lk;

public interface a_2 {
}
