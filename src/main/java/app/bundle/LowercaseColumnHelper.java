package app.bundle;

public final class LowercaseColumnHelper
{
  /**
   * A null value throws before anything is added. Lowercasing uses the default locale.
   */
  public static void lowercaseAndPut(String value, String expressionName, com.google.firebase.analytics.ktx.ParametersBuilder sink, String firstKey, String secondKey, String secondValue)
  {
    String lowercased = value.toLowerCase();
    sink.param(firstKey, lowercased);
    sink.param(secondKey, secondValue);
  }
}
