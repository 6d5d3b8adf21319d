// Stand-in for firebase-installations FirebaseInstallationsApi. Only the members the first-commit library copies call.
package installations;

public interface InstallationsApi {}
