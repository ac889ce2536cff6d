/*
 * Gives scripts a console object whose info calls go to a logger named after the script type.
 */
package dev.velriza.kubegroovy.script;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The {@code console} scripts log through. */
public class ConsoleGY {
    private final Logger logger;

    public ConsoleGY(ScriptType type) {
        // For example, the server type logs as KubeGroovy/server.
        logger = LoggerFactory.getLogger("KubeGroovy/" + type.name);
    }

    public void info(Object message) {
        // String.valueOf lets a null message log as null.
        logger.info(String.valueOf(message));
    }
}
