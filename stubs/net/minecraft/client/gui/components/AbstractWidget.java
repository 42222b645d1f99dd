// Stand-in for Minecraft's widget base (see README): a labelled box that takes a left click.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // No active or visible check here, unlike the real widget, which ignores clicks when
        // either is off.
        return button == 0 && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void keyPressed(int key) {
    }

    public void charTyped(char c) {
    }

    public abstract void render(PoseStack poseStack, Font font);
}
