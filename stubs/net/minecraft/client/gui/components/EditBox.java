// Stand-in for Minecraft's EditBox (see README): a one-line field that tells its responder.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Consumer<String> responder = value -> { };

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void m_94144_(String value) {
        change(value.length() > maxLength ? value.substring(0, maxLength) : value);
    }

    public void m_94199_(int maxLength) {
        // Unlike the real field, a longer current value is not cut.
        this.maxLength = maxLength;
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public void keyPressed(int key) {
        if (key == GLFW.GLFW_KEY_BACKSPACE && !value.isEmpty()) {
            change(value.substring(0, value.length() - 1));
        }
    }

    @Override
    public void charTyped(char c) {
        if (value.length() < maxLength) {
            // Appends at the end; the real field inserts at its cursor.
            change(value + c);
        }
    }

    private void change(String value) {
        this.value = value;
        responder.accept(value);
    }

    @Override
    public void render(PoseStack poseStack, Font font) {
        System.out.println("field \"" + value + "\" at " + x + "," + y);
    }
}
