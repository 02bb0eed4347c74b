// Stand-in for Minecraft's DrawContext (class_332), a plain stand-in of the renderer: each draw call becomes
// one readable line in `lines`, and a texture's line gives the size of its image on the classpath.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class class_332 {
    /** Stand-in only: the frame drawn so far. */
    public final List<String> lines = new ArrayList<>();
    /** Where (0, 0) is drawn, moved by a handled screen while it draws its foreground. */
    int originX;
    int originY;

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        lines.add(String.format("texture %s at %d,%d size %dx%d (%s)", texture, originX + x, originY + y, width, height,
                imageSize("assets/" + texture.namespace() + "/" + texture.path())));
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        lines.add(String.format("text \"%s\" at %d,%d colour #%06X%s", text, originX + x, originY + y, color,
                shadow ? " shadow" : ""));
    }

    private static String imageSize(String resource) {
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream(resource)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            return image == null ? "image missing" : "image " + image.getWidth() + "x" + image.getHeight();
        } catch (IOException e) {
            return "image unreadable";
        }
    }
}
