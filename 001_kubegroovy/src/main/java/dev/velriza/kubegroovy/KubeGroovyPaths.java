package dev.velriza.kubegroovy;

import java.nio.file.Path;

/** The folders KubeGroovy reads and writes, below the game folder (the working directory, or {@code kubegroovy.gamedir}). */
public final class KubeGroovyPaths {
    public static final Path GAMEDIR = Path.of(System.getProperty("kubegroovy.gamedir", ".")).toAbsolutePath().normalize();
    public static final Path DIRECTORY = GAMEDIR.resolve("kubegroovy");
    public static final Path STARTUP_SCRIPTS = DIRECTORY.resolve("startup_scripts");
    public static final Path SERVER_SCRIPTS = DIRECTORY.resolve("server_scripts");
    public static final Path CLIENT_SCRIPTS = DIRECTORY.resolve("client_scripts");
    public static final Path TYPINGS = DIRECTORY.resolve("typings");
    public static final Path EXPORT = DIRECTORY.resolve("exported");

    private KubeGroovyPaths() {
    }
}
