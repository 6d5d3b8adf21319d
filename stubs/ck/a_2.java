// Stand-in for Koin 2.2's Koin.
package ck;

public class a_2 {
}
