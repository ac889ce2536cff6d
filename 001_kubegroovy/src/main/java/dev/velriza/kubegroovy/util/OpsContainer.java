package dev.velriza.kubegroovy.util;

import com.google.gson.JsonElement;
import com.mojang.serialization.DynamicOps;

/** The serialization formats recipe values are read and written with. */
public record OpsContainer(DynamicOps<JsonElement> json) {
}
