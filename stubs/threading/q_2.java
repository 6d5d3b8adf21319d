// Stand-in for kotlinx.coroutines.internal.Symbol: a named marker object.
package threading;

public final class q_2 {
    public final String symbol;

    public q_2(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
