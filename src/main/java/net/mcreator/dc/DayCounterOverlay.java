package net.mcreator.dc;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * No bus is given, so this listens on the default Forge bus, where the GUI overlay events fire.
 * The key mappings of DayCounterKeys are read here too, once each client tick.
 */
@Mod.EventBusSubscriber(modid = "dc", value = Dist.CLIENT)
public class DayCounterOverlay {
	
	// Register for Minecraft Forge event bus
	@SubscribeEvent
	public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
		// Skip when the counter is disabled
		if (!DayCounterConfig.enabled) {
			return;
		}
		
		Minecraft mc = Minecraft.m_91087_();
		// Nothing is drawn without a loaded world and player, for example on the title screen.
		if (mc.f_91073_ == null || mc.f_91074_ == null) {
			return;
		}
		
		// Get the current game time
		PoseStack poseStack = event.getPoseStack();
		long dayTime = mc.f_91073_.m_46468_();
		long day = (dayTime / 24000) + 1; // Calculate day (1-indexed)
		
		// Create text with day counter
		String text = "Day: " + day;
		
		// Apply scaling
		poseStack.m_85836_();
		poseStack.m_85841_(DayCounterConfig.scale, DayCounterConfig.scale, 1.0f);
		
		// Dividing by scale cancels the pose-stack scale, so posX/posY are screen pixels. This
		// must stay the same as the preview in DayCounterConfigScreen, or the dragged position
		// will not match.
		int scaledX = (int)(DayCounterConfig.posX / DayCounterConfig.scale);
		int scaledY = (int)(DayCounterConfig.posY / DayCounterConfig.scale);
		
		// Render with appropriate shadow setting
		if (DayCounterConfig.showShadow) {
			mc.f_91062_.m_92750_(poseStack, text, scaledX, scaledY, DayCounterConfig.textColor);
		} else {
			mc.f_91062_.m_92883_(poseStack, text, scaledX, scaledY, DayCounterConfig.textColor);
		}
		
		poseStack.m_85849_();
	}
	
	// K flips the counter on and off, O opens the settings on top of the current screen
	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		while (DayCounterKeys.TOGGLE_KEY.m_90859_()) {
			DayCounterConfig.enabled = !DayCounterConfig.enabled;
		}
		while (DayCounterKeys.CONFIG_KEY.m_90859_()) {
			Minecraft.m_91087_().m_91152_(new DayCounterConfigScreen());
		}
	}
}
