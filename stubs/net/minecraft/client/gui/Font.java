// Stand-in for Minecraft's Font (see README): 6 px a character; drawing prints the text's place.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class Font {
    public int m_92895_(String text) {
        // Every character is 6 px wide here; the real font measures each glyph.
        return text.length() * 6;
    }

    public void m_92750_(PoseStack poseStack, String text, float x, float y, int color) {
        draw(poseStack, text, x, y, color, " shadow");
    }

    public void m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        draw(poseStack, text, x, y, color, "");
    }

    private void draw(PoseStack poseStack, String text, float x, float y, int color, String shadow) {
        float scale = poseStack.scale();
        System.out.println("text \"" + text + "\" at " + Math.round(x * scale) + "," + Math.round(y * scale)
                + " scale " + scale + " color " + String.format("%06x", color) + shadow);
    }
}
