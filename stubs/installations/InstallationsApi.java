// Stand-in for firebase-installations FirebaseInstallationsApi. Only the members the copied library code calls.
package installations;

public interface InstallationsApi {}
