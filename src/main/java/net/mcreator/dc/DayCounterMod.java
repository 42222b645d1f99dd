/*
 * Constructed once by the loader when its @Mod value matches the modId in mods.toml.
 */
package net.mcreator.dc;

import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point, which Forge constructs at start-up; the saved settings are loaded then.
 */
@Mod("dc")
public class DayCounterMod {
    public DayCounterMod() {
        DayCounterConfig.load();
    }
}
