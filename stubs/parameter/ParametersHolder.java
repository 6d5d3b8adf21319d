// Stand-in for Koin's parameters holder under the name app/random/ViewModelKt uses (see kk.a_2).
package parameter;

public class ParametersHolder extends kk.a_2 {
}
