package logging;

public class LogSingleton {
    /**
     * PerfLogger's constructor fills this lazily while holding the LogSingleton class lock.
     */
    public static LogSingleton instance;
}
