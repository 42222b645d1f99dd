// Stand-in for Minecraft's client world (see README): only its day time.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;

    public long m_46468_() {
        return dayTime;
    }
}
