// Stand-in for the game's ServerPlayer: the server's player, with its permission level.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public int permissionLevel;

    public ServerPlayer(ServerLevel level) { super(level); }

    public void m_213846_(Component message) { m_5661_(message, false); }
}
