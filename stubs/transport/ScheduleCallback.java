// Stand-in for datatransport TransportScheduleCallback. Only the members the copied library code calls.
package transport;

public interface ScheduleCallback { void onSchedule(Exception e); }
