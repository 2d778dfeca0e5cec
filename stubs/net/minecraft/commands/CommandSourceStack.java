// Stand-in for the game's CommandSourceStack: a command run by a player.
package net.minecraft.commands;

import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) { this.player = player; }

    public boolean m_6761_(int level) { return player.permissionLevel >= level; }

    public ServerPlayer m_81375_() { return player; }
}
