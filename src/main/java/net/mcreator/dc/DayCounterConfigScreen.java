/*
 * Lets the player preview, drag, rescale and toggle the on-screen day counter, editing the static
 * fields of DayCounterConfig directly so every change shows at once. The constructor snapshots
 * those fields, the widget-building method lays out the buttons and scale field, and the mouse
 * handlers move the counter using the same scaled hitbox that the preview highlights. Save calls
 * DayCounterConfig.save and returns to the previous screen. Cancel, Escape and the close handler
 * instead put the snapshot back before leaving.
 */
package net.mcreator.dc;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class DayCounterConfigScreen extends Screen {
    private final Screen lastScreen;
    private EditBox scaleField;
    private Button toggleButton;
    private Button shadowButton;
    /**
     * Set only by a left click inside the counter's scaled bounds and cleared by a left-button
     * release; while set, drags move the counter and the preview switches to its dragging look.
     */
    private boolean isDragging = false;
    /**
     * Distance from the counter's top-left corner to the grab point, so the counter doesn't jump
     * under the cursor; grabbing at (25,14) with the counter at (10,10) gives (15,4).
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;
    
    // Store original values for cancellation
    private final int originalPosX;
    private final int originalPosY;
    private final float originalScale;
    private final boolean originalEnabled;
    private final boolean originalShadow;
    
    // Opens on top of the currently displayed screen
    public DayCounterConfigScreen() {
        this(Minecraft.m_91087_().f_91080_);
    }
    
    // Constructor with lastScreen parameter
    public DayCounterConfigScreen(Screen lastScreen) {
        super(Component.m_237113_("Day Counter Settings"));
        this.lastScreen = lastScreen;
        
        // Store original values
        this.originalPosX = DayCounterConfig.posX;
        this.originalPosY = DayCounterConfig.posY;
        this.originalScale = DayCounterConfig.scale;
        this.originalEnabled = DayCounterConfig.enabled;
        this.originalShadow = DayCounterConfig.showShadow;
    }
    
    @Override
    protected void m_7856_() {
        // Buttons stack upward from the bottom-right corner; on a 320x240 screen xPos is 250 and
        // yPos is 210, so Shadow sits at 185, Reset at 160 and the scale row at 135.
        int buttonWidth = 60;
        int buttonHeight = 20;
        int buttonSpacing = 5;
        
        // Position buttons in the bottom right corner
        int rightMargin = 10;
        int bottomMargin = 10;
        
        int xPos = this.f_96543_ - rightMargin - buttonWidth;
        int yPos = this.f_96544_ - bottomMargin - buttonHeight;
        
        // Toggle button (ON/OFF)
        toggleButton = Button.m_253074_(
            Component.m_237113_(DayCounterConfig.enabled ? "ON" : "OFF"),
            button -> {
                // The live config value flips right away, so the preview reflects it before Save;
                // the label is rebuilt to match.
                DayCounterConfig.enabled = !DayCounterConfig.enabled;
                button.m_93666_(Component.m_237113_(DayCounterConfig.enabled ? "ON" : "OFF"));
            })
            .m_252987_(xPos, yPos, buttonWidth, buttonHeight)
            .m_253136_();
        m_142416_(toggleButton);
        
        // Shadow toggle
        shadowButton = Button.m_253074_(
            Component.m_237113_(DayCounterConfig.showShadow ? "Shadow" : "No Shadow"),
            button -> {
                DayCounterConfig.showShadow = !DayCounterConfig.showShadow;
                button.m_93666_(Component.m_237113_(DayCounterConfig.showShadow ? "Shadow" : "No Shadow"));
            })
            .m_252987_(xPos, yPos - buttonHeight - buttonSpacing, buttonWidth, buttonHeight)
            .m_253136_();
        m_142416_(shadowButton);
        
        // Reset button
        Button resetButton = Button.m_253074_(
            Component.m_237113_("Reset"),
            button -> {
                // Reset puts back only position and scale; enabled and shadow keep their current
                // values.
                DayCounterConfig.posX = 10;
                DayCounterConfig.posY = 10;
                DayCounterConfig.scale = 1.0f;
                scaleField.m_94144_("1.0");
            })
            .m_252987_(xPos, yPos - (buttonHeight + buttonSpacing) * 2, buttonWidth, buttonHeight)
            .m_253136_();
        m_142416_(resetButton);
        
        // Scale control
        int scaleY = yPos - (buttonHeight + buttonSpacing) * 3;
        
        // Scale down button
        Button scaleDownButton = Button.m_253074_(
            Component.m_237113_("-"),
            button -> {
                // Clamped at 0.5, and the field is shown with one decimal because repeated float
                // steps drift; from 0.55 the result is max(0.5, 0.45) = 0.5. scaleField is
                // assigned further down, which works because this lambda only runs on a click.
                DayCounterConfig.scale = Math.max(0.5f, DayCounterConfig.scale - 0.1f);
                scaleField.m_94144_(String.format("%.1f", DayCounterConfig.scale));
            })
            .m_252987_(xPos, scaleY, 15, buttonHeight)
            .m_253136_();
        m_142416_(scaleDownButton);
        
        // Scale text field
        scaleField = new EditBox(f_96547_, xPos + 18, scaleY, 27, buttonHeight, Component.m_237113_("Scale"));
        scaleField.m_94144_(String.format("%.1f", DayCounterConfig.scale));
        scaleField.m_94199_(4);
        scaleField.m_94151_(value -> {
            try {
                float newScale = Float.parseFloat(value);
                // Only values from 0.5 to 5.0 are applied; text that is out of range or unparsable
                // keeps the previous scale, so the field can show a value that isn't in use.
                if (newScale >= 0.5f && newScale <= 5.0f) {
                    DayCounterConfig.scale = newScale;
                }
            } catch (NumberFormatException ignored) {
                // Ignore invalid input
            }
        });
        m_142416_(scaleField);
        
        // Scale up button
        Button scaleUpButton = Button.m_253074_(
            Component.m_237113_("+"),
            button -> {
                // Upper clamp mirrors the field's 5.0 limit.
                DayCounterConfig.scale = Math.min(5.0f, DayCounterConfig.scale + 0.1f);
                scaleField.m_94144_(String.format("%.1f", DayCounterConfig.scale));
            })
            .m_252987_(xPos + 48, scaleY, 15, buttonHeight)
            .m_253136_();
        m_142416_(scaleUpButton);
        
        // Save button at bottom
        int saveButtonY = this.f_96544_ - bottomMargin - 25;
        Button saveButton = Button.m_253074_(
            Component.m_237113_("Save"),
            button -> {
                // Values are already live, so Save only persists them and returns; nothing is
                // restored.
                DayCounterConfig.save();
                this.f_96541_.m_91152_(lastScreen);
            })
            .m_252987_(this.f_96543_ / 2 - 55, saveButtonY, 50, buttonHeight)
            .m_253136_();
        m_142416_(saveButton);
        
        // Cancel button at bottom
        Button cancelButton = Button.m_253074_(
            Component.m_237113_("Cancel"),
            button -> {
                // Restore original settings without saving
                restoreOriginalSettings();
                this.f_96541_.m_91152_(lastScreen);
            })
            .m_252987_(this.f_96543_ / 2 + 5, saveButtonY, 50, buttonHeight)
            .m_253136_();
        m_142416_(cancelButton);
    }
    
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int mouseButton) {
        // First let parent handle button clicks
        if (super.m_6375_(mouseX, mouseY, mouseButton)) {
            return true;
        }
        
        // Check if clicked on the day counter display
        if (mouseButton == 0) { // Left click
            // Get the day counter text and its bounds
            String dayText = "Day: " + ((f_96541_.f_91073_ != null) ? (f_96541_.f_91073_.m_46468_() / 24000 + 1) : 1);
            int textWidth = f_96547_.m_92895_(dayText);
            int textHeight = 9;
            
            // Use current scale for hitbox calculation
            float scale = DayCounterConfig.scale;
            // Casts truncate; a 40-pixel-wide text at scale 1.5 gives 60 by 13, since 9 × 1.5 =
            // 13.5.
            int scaledWidth = (int)(textWidth * scale);
            int scaledHeight = (int)(textHeight * scale);
            
            // Use scaled dimensions for hitbox
            if (mouseX >= DayCounterConfig.posX && 
                mouseX <= DayCounterConfig.posX + scaledWidth && 
                mouseY >= DayCounterConfig.posY && 
                mouseY <= DayCounterConfig.posY + scaledHeight) {
                
                isDragging = true;
                dragOffsetX = (int)(mouseX - DayCounterConfig.posX);
                dragOffsetY = (int)(mouseY - DayCounterConfig.posY);
                return true;
            }
        }
        
        return false;
    }
    
    @Override
    public boolean m_7979_(double mouseX, double mouseY, int mouseButton, double dragX, double dragY) {
        if (isDragging) {
            // The counter follows the cursor minus the grab offset, then gets clamped below.
            DayCounterConfig.posX = (int)(mouseX - dragOffsetX);
            DayCounterConfig.posY = (int)(mouseY - dragOffsetY);
            
            // Prevent dragging off-screen, accounting for scale
            String dayText = "Day: " + ((f_96541_.f_91073_ != null) ? (f_96541_.f_91073_.m_46468_() / 24000 + 1) : 1);
            int textWidth = (int)(f_96547_.m_92895_(dayText) * DayCounterConfig.scale);
            int textHeight = (int)(9 * DayCounterConfig.scale);
            
            // At least 10 pixels stay on screen horizontally; with a 60-pixel scaled width on a
            // 320-wide screen, posX stays within -50 to 310, while posY keeps the whole scaled
            // text inside the height.
            DayCounterConfig.posX = Math.max(-textWidth + 10, Math.min(DayCounterConfig.posX, this.f_96543_ - 10));
            DayCounterConfig.posY = Math.max(0, Math.min(DayCounterConfig.posY, this.f_96544_ - textHeight));
            
            return true;
        }
        return super.m_7979_(mouseX, mouseY, mouseButton, dragX, dragY);
    }
    
    @Override
    public boolean m_6348_(double mouseX, double mouseY, int mouseButton) {
        // Only a left release ends a drag; other releases go to the parent.
        if (mouseButton == 0 && isDragging) {
            isDragging = false;
            return true;
        }
        return super.m_6348_(mouseX, mouseY, mouseButton);
    }
    
    // Handle ESC key to cancel without saving
    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Handled before the parent sees Escape so unsaved edits are discarded and the previous
        // screen comes back.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            restoreOriginalSettings();
            this.f_96541_.m_91152_(lastScreen);
            return true;
        }
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
    
    // Restore settings when the screen is closed
    @Override
    public void m_7379_() {
        // Restore original settings without saving
        restoreOriginalSettings();
        super.m_7379_();
    }
    
    // Helper method to restore original settings
    private void restoreOriginalSettings() {
        DayCounterConfig.posX = originalPosX;
        DayCounterConfig.posY = originalPosY;
        DayCounterConfig.scale = originalScale;
        DayCounterConfig.enabled = originalEnabled;
        DayCounterConfig.showShadow = originalShadow;
    }
    
    @Override
    public void m_86412_(PoseStack poseStack, int mouseX, int mouseY, float partialTicks) {
        // Render the dark background
        this.m_7333_(poseStack);
        
        // Draw the day counter preview with the current scale
        renderDayCounterPreview(poseStack, mouseX, mouseY);
        
        super.m_86412_(poseStack, mouseX, mouseY, partialTicks);
        
        m_93243_(poseStack, this.f_96547_, this.f_96539_, 10, 10, 0x888888);
        
        // Add draggable indication
        if (isDragging) {
            m_93236_(poseStack, this.f_96547_, "Dragging...", 10, this.f_96544_ - 20, 0x888888);
        } else {
            m_93236_(poseStack, this.f_96547_, "Drag 'Day: X' to move", 10, this.f_96544_ - 20, 0x555555);
        }
    }
    
    private void renderDayCounterPreview(PoseStack poseStack, int mouseX, int mouseY) {
        // Get the current day
        long day = 1;
        if (this.f_96541_.f_91073_ != null) {
            day = this.f_96541_.f_91073_.m_46468_() / 24000 + 1;
        }
        String dayText = "Day: " + day;
        
        // Calculate text dimensions
        int textWidth = this.f_96547_.m_92895_(dayText);
        int textHeight = 9;
        float scale = DayCounterConfig.scale;
        int scaledWidth = (int)(textWidth * scale);
        int scaledHeight = (int)(textHeight * scale);
        
        // Check for hover using scaled dimensions
        boolean isHovering = mouseX >= DayCounterConfig.posX && 
                           mouseX <= DayCounterConfig.posX + scaledWidth && 
                           mouseY >= DayCounterConfig.posY && 
                           mouseY <= DayCounterConfig.posY + scaledHeight;
        
        // The highlight is drawn before the text so the text stays readable over it; its bounds
        // use the same padded scaled box as the hitbox.
        if (isHovering || isDragging) {
            int padding = 3;
            
            // Draw semi-transparent background for the draggable area
            m_93172_(poseStack, 
                DayCounterConfig.posX - padding, 
                DayCounterConfig.posY - padding, 
                DayCounterConfig.posX + scaledWidth + padding, 
                DayCounterConfig.posY + scaledHeight + padding, 
                isDragging ? 0x60FFAA00 : 0x4000AA00);
            
            // Only draw the dotted border if not dragging
            if (!isDragging) {
                drawDottedRect(poseStack, 
                    DayCounterConfig.posX - padding, 
                    DayCounterConfig.posY - padding, 
                    DayCounterConfig.posX + scaledWidth + padding, 
                    DayCounterConfig.posY + scaledHeight + padding, 
                    0x8800AA00);
            }
        }
        
        // Apply scaling to text rendering
        poseStack.m_85836_();
        poseStack.m_85841_(scale, scale, 1.0f);
        
        // Render with appropriate shadow setting
        int scaledX = (int)(DayCounterConfig.posX / scale);
        int scaledY = (int)(DayCounterConfig.posY / scale);
        
        if (DayCounterConfig.showShadow) {
            this.f_96547_.m_92750_(poseStack, dayText, scaledX, scaledY, DayCounterConfig.textColor);
        } else {
            this.f_96547_.m_92883_(poseStack, dayText, scaledX, scaledY, DayCounterConfig.textColor);
        }
        
        // Pops the pose pushed above so later drawing is not scaled.
        poseStack.m_85849_();
    }
    
    private void drawDottedRect(PoseStack poseStack, int x1, int y1, int x2, int y2, int color) {
        // Draw dotted lines for rectangle
        for (int x = x1; x < x2; x += 2) {
            m_93172_(poseStack, x, y1, x + 1, y1 + 1, color);
        }
        for (int x = x1; x < x2; x += 2) {
            m_93172_(poseStack, x, y2 - 1, x + 1, y2, color);
        }
        for (int y = y1; y < y2; y += 2) {
            m_93172_(poseStack, x1, y, x1 + 1, y + 1, color);
        }
        for (int y = y1; y < y2; y += 2) {
            m_93172_(poseStack, x2 - 1, y, x2, y + 1, color);
        }
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
