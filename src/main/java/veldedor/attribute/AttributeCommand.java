package veldedor.attribute;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Admin commands under /veldedor attribute, also reachable through the /attribute alias; both
 * subcommands act on the player who runs them.
 */
public class AttributeCommand {

    // -----------------------------------------------------------
    // 1. O REGISTRADOR (Ponto de Entrada para o Forge)
    // -----------------------------------------------------------
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Cria a árvore de comandos sob "/veldedor"
        LiteralCommandNode<CommandSourceStack> veldedorRoot = dispatcher.register(
                Commands.m_82127_("veldedor")

                        // Sub-comando: "/veldedor attribute" ou alias "/attribute"
                        .then(Commands.m_82127_("attribute")

                        // Verifica permissão (Nível 2 = OP)
                        .then(Commands.m_82127_("reset")
                        .requires(source -> source.m_6761_(2))
                        .executes(ctx -> resetTotal(ctx.getSource().m_81375_())))

                        .then(Commands.m_82127_("addpoints").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(1))
                        .executes(ctx -> {
                            // The argument is declared with a minimum of 1, so quantidade is never
                            // zero or negative here.
                            int quantidade = IntegerArgumentType.getInteger(ctx, "value");
                            return addPoints(ctx.getSource().m_81375_(), quantidade);
                        })))

                )
        );

        // Alias raiz: "/attribute"
        dispatcher.register(Commands.m_82127_("attribute")
                .redirect(veldedorRoot.getChild("attribute")));
    }

    // -----------------------------------------------------------
    // 2. A LÓGICA
    // -----------------------------------------------------------
    private static int resetTotal(ServerPlayer player) {
        // If the player has no attribute capability, nothing is reset, no message is sent, and the
        // command still returns 1.
        player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
            attrs.setPontos(0);
            attrs.setTotalGanhos(0);
            attrs.setForca(1);
            attrs.setResistencia(1);
            attrs.setDestreza(1);
            attrs.setConhecimento(1);
            // XP progress counts toward the next earned point, so clearing it restarts level
            // progress from zero together with TotalGanhos.
            attrs.setXpProgresso(0);     // <--- Reseta a Progressão de Nível
            attrs.zerarLimites();

            player.m_5661_(Component.m_237115_("veldedor.msg.reset_success"), false);
            // The server changed the values, so the client copy must be resynced or the screen
            // keeps showing the old numbers.
            sync(player);
        });
        return 1;
    }

    private static int addPoints(ServerPlayer player, int quantidade) {
        player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
            attrs.addPontos(quantidade);
            // TotalGanhos also rises, so points granted by command count as earned points and push
            // up the XP needed for the next one.
            attrs.setTotalGanhos(attrs.getTotalGanhos() + quantidade);
            player.m_5661_(Component.m_237113_(String.valueOf(quantidade))
                    .m_7220_(Component.m_237115_("veldedor.msg.points_added")), false);
            sync(player);
        });
        return 1;
    }

    /**
     * Single sync point for both commands, so they always push the same state to the client.
     */
    private static void sync(ServerPlayer player) {
        ModEvents.sync(player);
    }
}
