// Stand-in for datatransport TransportFactory. Only the members the first-commit library copies call.
package transport;

public interface TransportFactory {}
