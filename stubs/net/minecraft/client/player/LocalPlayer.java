// Stand-in for Minecraft's player (see README): the mod only asks whether there is one.
package net.minecraft.client.player;

public class LocalPlayer {
}
