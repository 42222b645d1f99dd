/*
 * Declares two client key mappings, K to flip the counter on and off and O to open the settings,
 * and registers both when the mod bus fires its key-mapping registration event.
 */
package net.mcreator.dc;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "dc", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DayCounterKeys {
    /**
     * The first and last strings are the translation keys for the binding name and its category in
     * the controls list.
     */
    public static final KeyMapping TOGGLE_KEY = new KeyMapping(
            "key.dc.toggle", 
            InputConstants.Type.KEYSYM, 
            GLFW.GLFW_KEY_K, // Default: K key
            "key.categories.dc");
            
    public static final KeyMapping CONFIG_KEY = new KeyMapping(
            "key.dc.config", 
            InputConstants.Type.KEYSYM, 
            GLFW.GLFW_KEY_O, // Default: O key
            "key.categories.dc");
    
    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_KEY);
        event.register(CONFIG_KEY);
    }
}
