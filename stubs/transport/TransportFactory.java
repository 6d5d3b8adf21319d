// Stand-in for datatransport TransportFactory. Only the members the copied library code calls.
package transport;

/**
 * No getTransport methods.
 */
public interface TransportFactory {}
