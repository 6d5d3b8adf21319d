/*
 * Writes messages at FINE to a java.util.logging Logger named by tag. Default logging
 * configuration does not display that level.
 */
package app.mp4.support;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaLogger extends AppLogger {
    public Logger logger;

    public JavaLogger(String tag) {
        logger = Logger.getLogger(tag);
    }

    @Override
    public void log(String message) {
        logger.log(Level.FINE, message);
    }
}
