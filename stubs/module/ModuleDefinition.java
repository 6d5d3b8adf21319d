// Stand-in for Koin 2.2's Module (override, createdAtStart).
package module;

public class ModuleDefinition {
    public final boolean override;
    public final boolean createdAtStart;

    public ModuleDefinition(boolean override, boolean createdAtStart) {
        this.override = override;
        this.createdAtStart = createdAtStart;
    }
}
