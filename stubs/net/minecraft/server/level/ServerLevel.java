// Stand-in for the game's ServerLevel: the server's level, which sends particles.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    /**
     * Returns the particle count, whereas the game returns how many players were sent them.
     */
    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        MinecraftServer.print("[particles] " + count + " " + particle + " at " + x + " " + y + " " + z);
        return count;
    }
}
