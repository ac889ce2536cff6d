/*
 * Defines a single-method callback that takes a script context and a type and returns a stream of
 * completion strings for that type.
 */
package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.script.KubeGroovyContext;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.stream.Stream;

/**
 * Produces completion values for one type.
 */
@FunctionalInterface
public interface TypeSuggestionProvider {
    Stream<String> getSuggestions(KubeGroovyContext cx, TypeInfo type);
}
