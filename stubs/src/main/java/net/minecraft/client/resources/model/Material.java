// Stand-in for Minecraft's Material: a texture and the sprite drawn for it.
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.Identifier;

public record Material(Identifier texture) {
    public TextureAtlasSprite sprite() {
        return new TextureAtlasSprite(texture);
    }
}
