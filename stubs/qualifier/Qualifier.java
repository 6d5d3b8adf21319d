// Stand-in for Koin's Qualifier under the name app/random/ViewModelKt uses (see lk.a_2).
package qualifier;

public interface Qualifier extends lk.a_2 {
}
