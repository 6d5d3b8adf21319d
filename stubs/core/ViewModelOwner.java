// Stand-in for Koin 2.2's Koin (its scopeRegistry and root scope) under the name app/random/ViewModelKt uses.
package core;

import scope.Scope;

public class ViewModelOwner {
    public final ScopeRegistry scopeRegistry = new ScopeRegistry();

    public static class ScopeRegistry {
        private final Scope rootScope = new Scope();

        public Scope getRootScope() {
            return rootScope;
        }
    }
}
