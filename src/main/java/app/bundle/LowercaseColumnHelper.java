/*
 * Adds two analytics parameters to the builder: the value lowercased with the default locale under
 * the first key, and the second value unchanged under the second key.
 */
package app.bundle;

import com.google.firebase.analytics.ktx.ParametersBuilder;

public final class LowercaseColumnHelper
{
  public static void putLowercasedPair(String value, String expressionName, ParametersBuilder sink, String firstKey, String secondKey, String secondValue)
  {
    String lowercased = value.toLowerCase();
    sink.param(firstKey, lowercased);
    sink.param(secondKey, secondValue);
  }
}
