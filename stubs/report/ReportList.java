// Stand-in for Crashlytics ImmutableList. Only the members the first-commit library copies call.
package report;

public final class ReportList<E> {
    public ReportList(java.util.List<E> list) {}
}
