// Stand-in for what firebase-analytics-ktx's ParametersBuilder (not served) is handed as, under the
// name the app's code uses (pairs.PairSink): a sink of string key/value parameters.
package pairs;

public interface PairSink {
    void add(String key, String value);
}
