package id.lanmevia.vpnplus.utils;

public final class SecretEndpoint {
    public final native String getBaseUrl();
    public final native String getSha256();
    public final native String getSha256Second();
    public static final SecretEndpoint INSTANCE = new SecretEndpoint();

    // loads the 'native-lib' library that implements the methods above
    static {
        System.loadLibrary("native-lib");
    }
}
