// Stand-in for datatransport TransportScheduleCallback. Only the members the first-commit library copies call.
package transport;

public interface ScheduleCallback { void onSchedule(Exception e); }
