// Stand-in for Minecraft's Screen (see README): widgets, focus, and drawing that prints.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<AbstractWidget> widgets = new ArrayList<>();
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        focused = null;
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected void m_142416_(AbstractWidget widget) {
        widgets.add(widget);
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (AbstractWidget widget : widgets) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                focused = widget;
                return true;
            }
        }
        return false;
    }

    /**
     * Drags and releases reach no widget here; the real screen passes them to its child widgets.
     */
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean m_6348_(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * Escape gets no special handling here, unlike the real screen, which closes on it.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (focused != null) {
            focused.keyPressed(keyCode);
        }
        return focused != null;
    }

    public boolean m_5534_(char c, int modifiers) {
        if (focused != null) {
            focused.charTyped(c);
        }
        return focused != null;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        for (AbstractWidget widget : widgets) {
            widget.render(poseStack, f_96547_);
        }
    }

    public void m_7333_(PoseStack poseStack) {
        // Always a flat fill; the real one uses a gradient in a world and a texture outside one.
        m_93172_(poseStack, 0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public boolean m_7043_() {
        return true;
    }

    public static void m_93172_(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        System.out.println("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " color " + String.format("%08x", color));
    }

    public static void m_93243_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        font.m_92750_(poseStack, text.text, x, y, color);
    }

    public static void m_93236_(PoseStack poseStack, Font font, String text, int x, int y, int color) {
        font.m_92750_(poseStack, text, x, y, color);
    }
}
