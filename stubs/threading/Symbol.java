// Stand-in for kotlinx.coroutines.internal.Symbol (internal there): a named marker object.
package threading;

public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
