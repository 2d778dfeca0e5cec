package veldedor.attribute;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Consumable that resets the four attributes to 1 and refunds every point spent above that
 * baseline, drunk like a potion.
 */
public class RebuildPotionItem extends Item {

    public RebuildPotionItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Runs only on the logical server with a real player; the client copy returns the stack
        // untouched and waits for the sync packet.
        if (!pLevel.f_46443_ && pLivingEntity instanceof ServerPlayer player) {

            player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attributes -> {

                int f = attributes.getForca();
                int r = attributes.getResistencia();
                int c = attributes.getConhecimento();
                int d = attributes.getDestreza();

                // Soma o total de pontos gastos acima do nível inicial
                int pontosGastos = (f + r + c + d) - 4;
                // Refund adds to points already unspent. Example: 3, 2, 1, 1 with 5 unspent gives
                // 7 - 4 = 3 returned, 8 available.
                int novosPontosDisponiveis = attributes.getPontos() + pontosGastos;

                // Reseta os atributos para o nível inicial (Nível 1)
                attributes.setForca(1);
                attributes.setResistencia(1);
                attributes.setConhecimento(1);
                attributes.setDestreza(1);

                // Devolve os pontos investidos para o jogador usar de novo
                attributes.setPontos(novosPontosDisponiveis);

                // Sent as a chat message rather than the action bar, since the flag is false.
                player.m_5661_(Component.m_237113_("§d§l[Veldedor] §eAtributos resetados! §f" + pontosGastos + " §epontos devolvidos."), false);

                // Som mágico para dar feedback
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 0.5F);

                // Atualiza a HUD do jogador
                ModEvents.sync(player);
            });

            // Registra a ação nas estatísticas do Minecraft (admite o uso do item)
            CriteriaTriggers.f_10592_.m_23682_(player, pStack);
            // Counts as an item use in statistics, after the capability block, so it is recorded
            // even if the player has no attributes capability.
            player.m_36246_(Stats.f_12982_.m_12902_(this));

            // Consome o item se não estiver no modo criativo
            if (!player.m_150110_().f_35937_) {
                // Creative players keep the stack; only survival loses one.
                pStack.m_41774_(1);
            }

            // Devolve a garrafinha de vidro vazia para o jogador
            if (pStack.m_41619_()) {
                // An emptied stack is replaced by the glass bottle, so the slot holds the bottle
                // instead of nothing.
                return new ItemStack(Items.f_42590_);
            } else {
                // With potions left, the bottle goes to the inventory; creative gets none,
                // matching the unconsumed stack.
                if (!player.m_150110_().f_35937_) {
                    player.m_150109_().m_36054_(new ItemStack(Items.f_42590_));
                }
                return pStack;
            }
        }
        // Client side or non-player users: nothing happens and the stack is returned as is.
        return pStack;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltip, TooltipFlag pFlag) {
        pTooltip.add(Component.m_237113_("§7Ao consumir, receba seus pontos para"));
        pTooltip.add(Component.m_237113_("§7redistribuir nos seus atributos."));
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // Use time in ticks, the same length as drinking a vanilla potion.
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack pStack) {
        return UseAnim.DRINK; // Animação de bebida
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Starts the hold-to-use action so the drink animation runs and the method above fires at
        // the end.
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }

    @Override
    public boolean m_5812_(ItemStack pStack) {
        return true; // Força o efeito de brilho
    }
}
