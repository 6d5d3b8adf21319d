// Stand-in for Crashlytics ImmutableList. Only the members the copied library code calls.
package report;

public final class ReportList<E> {
    public ReportList(java.util.List<E> list) {}
}
