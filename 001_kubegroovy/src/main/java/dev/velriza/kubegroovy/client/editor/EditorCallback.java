/*
 * Receives an edit's result along with a flag saying whether it was saved.
 */
package dev.velriza.kubegroovy.client.editor;

public interface EditorCallback<T> {

    void callback(T result, boolean saved);
    
}
