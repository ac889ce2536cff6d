// Stand-in for Minecraft's TextureAtlasSprite: a sprite of a texture; no art is loaded.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record TextureAtlasSprite(Identifier name) {
}
