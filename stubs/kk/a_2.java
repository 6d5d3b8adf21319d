// Stand-in for Koin 2.2's DefinitionParameters.
package kk;

public class a_2 {
}
