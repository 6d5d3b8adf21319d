package id.lanmevia.vpnplus;

/** The build's constants (Gradle would generate this class). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "id.lanmevia.vpnplus";
}
