// Stand-in for Koin 2.2's BeanDefinition, with its properties (as i) and their data map (as a).
package fk;

import java.util.HashMap;
import java.util.Map;

public class a_2<T> {
    public final Properties i = new Properties();

    public static final class Properties {
        public final Map<String, Object> a = new HashMap<>();
    }
}
