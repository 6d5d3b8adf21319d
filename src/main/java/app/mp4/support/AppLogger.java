/*
 * Chooses a logger by VM name. Dalvik gets the Android log, and any other VM gets
 * java.util.logging. Both are tagged with the class's simple name.
 */
package app.mp4.support;

public abstract class AppLogger {
    public abstract void log(String message);

    public static AppLogger create(Class<?> c) {
        String vm = System.getProperty("java.vm.name");
        if (vm.equalsIgnoreCase("Dalvik")) {
            return new AndroidLogger(c.getSimpleName());
        } else {
            return new JavaLogger(c.getSimpleName());
        }
    }
}
