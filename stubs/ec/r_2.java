// Stand-in for Guava ImmutableMap (ec.r_2): a_2 = Builder, c = put, a = build. Only the members the first-commit library copies call.
package ec;

public final class r_2 {
    public static final class a_2<K, V> {
        private final com.google.common.collect.ImmutableMap.Builder<K, V> builder = com.google.common.collect.ImmutableMap.builder();
        public a_2<K, V> c(K key, V value) { builder.put(key, value); return this; }
        public java.util.Map<K, V> a() { return builder.build(); }
    }
}
