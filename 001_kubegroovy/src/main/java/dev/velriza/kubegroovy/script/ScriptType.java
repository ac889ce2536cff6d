package dev.velriza.kubegroovy.script;

import dev.velriza.kubegroovy.KubeGroovyPaths;

import java.nio.file.Path;

/** The kinds of scripts, in the order the mod runs them, each with its folder. */
public enum ScriptType {
    STARTUP("startup", KubeGroovyPaths.STARTUP_SCRIPTS),
    SERVER("server", KubeGroovyPaths.SERVER_SCRIPTS),
    CLIENT("client", KubeGroovyPaths.CLIENT_SCRIPTS);

    public final String name;
    public final Path path;

    ScriptType(String name, Path path) {
        this.name = name;
        this.path = path;
    }
}
