// Stand-in for Koin 2.2's Scope under the name app/random/ViewModelKt uses (see nk.a_2).
package scope;

public class Scope extends nk.a_2 {
}
