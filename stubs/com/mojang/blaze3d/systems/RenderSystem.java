// Stand-in for Minecraft's RenderSystem: there is no renderer here, so setting the shader colour does nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
