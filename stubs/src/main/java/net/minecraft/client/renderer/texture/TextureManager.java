// Stand-in for Minecraft's TextureManager (host engine): loads a texture from the resources on the
// class path; fails as the host's would for a missing or unreadable one.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, BufferedImage> textures = new HashMap<>();

    public BufferedImage getTexture(ResourceLocation location) {
        return textures.computeIfAbsent(location, l -> {
            String path = "assets/" + l.getNamespace() + "/" + l.getPath();
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
                BufferedImage image = in == null ? null : ImageIO.read(in);
                if (image == null) throw new IllegalStateException("Missing texture " + l);
                return image;
            } catch (IOException e) {
                throw new IllegalStateException("Unreadable texture " + l, e);
            }
        });
    }

    public boolean isLoaded(ResourceLocation location) {
        return textures.containsKey(location);
    }
}
