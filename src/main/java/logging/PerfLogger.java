package logging;

import android.util.Log;

import java.util.Locale;

public class PerfLogger {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built logger.
     */
    public static volatile PerfLogger instance;
    public final LogSingleton config;
    /**
     * This starts false in the constructor. Every logging method returns without output until it
     * is set.
     */
    public boolean enabled;

    public PerfLogger() {
        this(null);
    }

    public static PerfLogger getInstance() {
        if (instance == null) {
            synchronized (PerfLogger.class) {
                // Checked again under the lock so two threads that both saw null still create only
                // one logger.
                if (instance == null) {
                    instance = new PerfLogger();
                }
            }
        }
        return instance;
    }

    public void debug(String message) {
        if (this.enabled) {
            Log.d("FirebasePerformance", message);
        }
    }

    public void debugFormat(String message, Object... args) {
        if (this.enabled) {
            // Formatting runs only when enabled, which skips the String.format cost otherwise.
            // Locale.ENGLISH makes 1.5 print as "1.5", never "1,5", whatever the device locale.
            Log.d("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void errorFormat(String message, Object... args) {
        if (this.enabled) {
            Log.e("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void infoFormat(String message, Object... args) {
        if (this.enabled) {
            Log.i("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public void warn(String message) {
        if (this.enabled) {
            Log.w("FirebasePerformance", message);
        }
    }

    public void warnFormat(String message, Object... args) {
        if (this.enabled) {
            Log.w("FirebasePerformance", String.format(Locale.ENGLISH, message, args));
        }
    }

    public PerfLogger(LogSingleton config) {
        this.enabled = false;
        if (config == null) {
            // Lazily create the shared instance when none is passed in
            synchronized (LogSingleton.class) {
                // The check sits inside the LogSingleton lock, so loggers built at the same time
                // all share one instance.
                if (LogSingleton.instance == null) {
                    LogSingleton.instance = new LogSingleton();
                }
                config = LogSingleton.instance;
            }
        }
        this.config = config;
    }
}
