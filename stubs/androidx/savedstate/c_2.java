// Stand-in for androidx.savedstate.SavedStateRegistryOwner under its obfuscated name.
package androidx.savedstate;

public interface c_2 {
}
