// Stand-in for NeoForge SPI's IModInfo: the mod's id.
package net.neoforged.neoforgespi.language;

public interface IModInfo {
    String getModId();
}
