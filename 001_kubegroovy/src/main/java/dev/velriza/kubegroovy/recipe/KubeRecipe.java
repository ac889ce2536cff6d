package dev.velriza.kubegroovy.recipe;

/** A recipe as scripts build it; schemas name the class their recipes are made of. */
public class KubeRecipe {
}
