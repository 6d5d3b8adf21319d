package app.bundle;

public final class LowercaseColumnHelper
{
  /**
   * A null value throws before anything is added. Lowercasing uses the default locale.
   */
  public static void putLowercasedPair(String value, String expressionName, pairs.PairSink sink, String firstKey, String secondKey, String secondValue)
  {
    String lowercased = value.toLowerCase();
    sink.add(firstKey, lowercased);
    sink.add(secondKey, secondValue);
  }

  /** The name the focus listeners call putLowercasedPair by. */
  public static void lowercaseAndPut(String value, String expressionName, pairs.PairSink sink, String firstKey, String secondKey, String secondValue)
  {
    putLowercasedPair(value, expressionName, sink, firstKey, secondKey, secondValue);
  }
}
