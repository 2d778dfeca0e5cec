/*
 * Awards profession XP on the server for mining, logging, digging, hunting, building, fishing,
 * raiding containers and hoe harvesting, and turns enough XP into attribute points stored in a
 * player capability. Each handler filters by its config toggle and allow or deny lists through
 * isCheckMatch, then calls adicionarXP. adicionarXP rolls the source's chance, applies its cap,
 * advances the shared progress toward the next point and ends with sync. Spent attributes come
 * back as health and speed modifiers each tick, extra melee damage and multiplied experience
 * drops. Attaching, cloning and join or respawn syncing keep the capability alive and mirrored on
 * the client.
 */
package veldedor.attribute;

import veldedor.attribute.network.PacketHandler;
import veldedor.attribute.network.S2CSyncAttributesPacket;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CaveVines;
import net.minecraft.world.level.block.CaveVinesBlock;
import net.minecraft.world.level.block.CaveVinesPlantBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FungusBlock;
import net.minecraft.world.level.block.MushroomBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "veldedor_attribute_core")
public class ModEvents {

    /**
     * Fixed UUIDs let atualizarAtributosFisicos find, remove and replace its own health and speed
     * modifiers instead of stacking a new one each tick.
     */
    private static final UUID HP_UUID = UUID.fromString("44556677-8899-00aa-bbcc-ddeeff112233");
    private static final UUID SPEED_UUID = UUID.fromString("11223344-5566-7788-9900-aabbccddeeff");
    /**
     * One shared generator serves every chance roll in adicionarXP.
     */
    private static final Random RANDOM = new Random();

    // Entries starting with "#" are tag ids; all others are compared to the registry id
    private static boolean isCheckMatch(String id, List<? extends String> lista, Object objeto) {
        // Returns true on the first matching entry, and false for an empty list. Plain entries
        // must equal the full registry id, such as "minecraft:stone". A tag entry matches nothing
        // when objeto is not a BlockState, Entity or ItemStack.
        for (String entry : lista) {
            if (entry.startsWith("#")) {
                // Strips the leading "#", so "#minecraft:logs" is compared as the tag id
                // minecraft:logs.
                ResourceLocation tagLoc = new ResourceLocation(entry.substring(1));
                if (objeto instanceof BlockState state) {
                    if (state.m_204343_().anyMatch(t -> t.f_203868_().equals(tagLoc))) return true;
                } else if (objeto instanceof Entity entity) {
                    // Entity tags are read from the entity's type, so every entity of one type
                    // matches alike.
                    if (entity.m_6095_().getTags().anyMatch(t -> t.f_203868_().equals(tagLoc))) return true;
                } else if (objeto instanceof ItemStack stack) {
                    if (stack.m_204131_().anyMatch(t -> t.f_203868_().equals(tagLoc))) return true;
                }
            } else {
                if (entry.equals(id)) return true;
            }
        }
        return false;
    }

    /**
     * Server-side entry point for every XP source. quantidade goes both to the per-source total
     * and to the shared progress toward the next point. Nothing changes and nothing is synced if
     * the chance roll fails or the capability is absent.
     */
    public static void adicionarXP(ServerPlayer player, int quantidade, FonteXP fonte) {
        double chanceFinal = switch (fonte) {
            case MINING -> Config.CHANCE_MINING.get();
            case FARMING -> Config.CHANCE_FARMING.get();
            case HUNTING -> Config.CHANCE_HUNTING.get();
            case LOGGING -> Config.CHANCE_LOGGING.get();
            case DIGGING -> Config.CHANCE_DIGGING.get();
            case FISHING -> Config.CHANCE_FISHING.get();
            case RAIDING -> Config.CHANCE_RAIDING.get();
            case BUILDING -> Config.CHANCE_BUILDING.get();
        };

        int limiteFinal = switch (fonte) {
            case MINING -> Config.LIMITE_MINING.get();
            case FARMING -> Config.LIMITE_FARMING.get();
            case HUNTING -> Config.LIMITE_HUNTING.get();
            case LOGGING -> Config.LIMITE_LOGGING.get();
            case DIGGING -> Config.LIMITE_DIGGING.get();
            case FISHING -> Config.LIMITE_FISHING.get();
            case RAIDING -> Config.LIMITE_RAIDING.get();
            case BUILDING -> Config.LIMITE_BUILDING.get();
        };

        // nextDouble is in [0, 1), so a chance of 1.0 always passes. With 0.25, only rolls at or
        // below 0.25 go on.
        if (RANDOM.nextDouble() > chanceFinal) return;

        player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
            int jaGanho = switch (fonte) {
                case MINING -> attrs.getXpMiningGanha();
                case FARMING -> attrs.getXpFarmingGanha();
                case HUNTING -> attrs.getXpHuntingGanha();
                case LOGGING -> attrs.getXpLoggingGanha();
                case DIGGING -> attrs.getXpDiggingGanha();
                case FISHING -> attrs.getXpFishingGanha();
                case RAIDING -> attrs.getXpRaidingGanha();
                case BUILDING -> attrs.getXpBuildingGanha();
            };

            // A limit of 0 or less means no cap. The check uses the total before this award, so
            // with limit 100, total 95 and quantidade 10 the award still goes through and the
            // total reaches 105. The next award is refused with a status message naming the
            // profession.
            if (limiteFinal > 0 && jaGanho >= limiteFinal) {
                Component nomeProfissao = Component.m_237115_("veldedor.prof." + fonte.name().toLowerCase());
                player.m_5661_(Component.m_237110_("msg.attribute.limit", nomeProfissao), true);
                return;
            }

            switch (fonte) {
                case MINING -> attrs.addXpMining(quantidade);
                case FARMING -> attrs.addXpFarming(quantidade);
                case HUNTING -> attrs.addXpHunting(quantidade);
                case LOGGING -> attrs.addXpLogging(quantidade);
                case DIGGING -> attrs.addXpDigging(quantidade);
                case FISHING -> attrs.addXpFishing(quantidade);
                case RAIDING -> attrs.addXpRaiding(quantidade);
                case BUILDING -> attrs.addXpBuilding(quantidade);
            }

            // xpProgresso holds progress toward the next attribute point, shared by all
            // sources; quantidade is added here and also to the per-source total above.
            int xpAtual = attrs.getXpProgresso() + quantidade;
            // Points earned so far index the XP table and are clamped to its last entry. With
            // table [100, 200, 400] and 5 points earned, index 2 is used, so 400 XP is needed.
            int nivelGeral = attrs.getTotalGanhos();
            List<? extends Integer> tabela = Config.XP_LEVEL.get();
            int xpNecessaria = tabela.get(Math.min(nivelGeral, tabela.size() - 1));

            // Any surplus is dropped rather than carried over. With 90 progress, 30 gained and 100
            // needed, progress becomes 0, not 20, and at most one point is granted per call.
            if (xpAtual >= xpNecessaria) {
                attrs.setXpProgresso(0);
                attrs.addPontos(1);
                attrs.setTotalGanhos(nivelGeral + 1);
                player.m_5661_(Component.m_237115_("veldedor.msg.point_gain"), true);
                player.m_5496_(SoundEvents.f_12275_, 0.6F, 1.2F);
            } else {
                attrs.setXpProgresso(xpAtual);
            }
            // Runs after every award that passed the roll and the cap, even when only progress
            // changed, so the client never lags behind.
            sync(player);
        });
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only server players count, so the award logic never runs on a client copy of the event.
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        BlockState state = event.getState();
        String blockID = ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString();
        ItemStack tool = player.m_21205_();

        // The held tool picks at most one profession through the else-if chain, and other tools
        // give nothing. The deny list is checked first and wins. An empty allow list falls back to
        // a built-in block tag for that tool.
        if (Config.MINING_ATIVO.get() && tool.m_41720_() instanceof PickaxeItem) {
            if (isCheckMatch(blockID, Config.UNMINABLE.get(), state)) return;
            if (isCheckMatch(blockID, Config.MINABLE.get(), state) ||
                    (Config.MINABLE.get().isEmpty() && state.m_204336_(BlockTags.f_144282_))) {
                adicionarXP(player, Config.XP_MINING.get(), FonteXP.MINING);
            }
        }
        else if (Config.LOGGING_ATIVO.get() && tool.m_41720_() instanceof AxeItem) {
            if (isCheckMatch(blockID, Config.UNLOGGABLE.get(), state)) return;
            if (isCheckMatch(blockID, Config.LOGGABLE.get(), state) ||
                    (Config.LOGGABLE.get().isEmpty() && state.m_204336_(BlockTags.f_13106_))) {
                adicionarXP(player, Config.XP_LOGGING.get(), FonteXP.LOGGING);
            }
        }
        else if (Config.DIGGING_ATIVO.get() && tool.m_41720_() instanceof ShovelItem) {
            if (isCheckMatch(blockID, Config.UNDIGGABLE.get(), state)) return;
            if (isCheckMatch(blockID, Config.DIGGABLE.get(), state) ||
                    (Config.DIGGABLE.get().isEmpty() && state.m_204336_(BlockTags.f_144283_))) {
                adicionarXP(player, Config.XP_DIGGING.get(), FonteXP.DIGGING);
            }
        }
    }

    @SubscribeEvent
    public static void onMobKilled(LivingDeathEvent event) {
        // Credit goes to the source's causing entity, and only when it is a server player.
        if (!Config.HUNTING_ATIVO.get() || !(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        String mobID = ForgeRegistries.ENTITY_TYPES.getKey(event.getEntity().m_6095_()).toString();

        if (isCheckMatch(mobID, Config.UNHUNTABLE.get(), event.getEntity())) return;
        // Unlike the tool branches, an empty allow list here counts every mob not on the deny
        // list.
        if (Config.HUNTABLE.get().isEmpty() || isCheckMatch(mobID, Config.HUNTABLE.get(), event.getEntity())) {
            adicionarXP(player, Config.XP_HUNTING.get(), FonteXP.HUNTING);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        BlockState state = event.getState();
        String blockID = ForgeRegistries.BLOCKS.getKey(state.m_60734_()).toString();

        // Same rule as hunting: deny list first, and an empty allow list accepts any block.
        if (Config.BUILDING_ATIVO.get() && !isCheckMatch(blockID, Config.UNBUILDABLE.get(), state) &&
                (Config.BUILDABLE.get().isEmpty() || isCheckMatch(blockID, Config.BUILDABLE.get(), state))) {
            adicionarXP(player, Config.XP_BUILDING.get(), FonteXP.BUILDING);
        }

        // The owner tag is written whether or not building XP was granted or building is enabled.
        // onChestOpen reads it to stop owners from raiding their own containers.
        BlockEntity blockEntity = event.getLevel().m_7702_(event.getPos());
        if (blockEntity instanceof BaseContainerBlockEntity container) {
            container.getPersistentData().m_128362_("player_owner", player.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onFishCatch(ItemFishedEvent event) {
        // Every catch earns fishing XP, with no allow or deny lists.
        if (!Config.FISHING_ATIVO.get() || !(event.getEntity() instanceof ServerPlayer player)) return;
        adicionarXP(player, Config.XP_FISHING.get(), FonteXP.FISHING);
    }

    @SubscribeEvent
    public static void onChestOpen(PlayerInteractEvent.RightClickBlock event) {
        if (event.getSide().isClient() || !(event.getEntity() instanceof ServerPlayer player)) return;
        BlockEntity blockEntity = event.getLevel().m_7702_(event.getPos());
        if (!Config.RAIDING_ATIVO.get() || !(blockEntity instanceof BaseContainerBlockEntity container)) return;

        CompoundTag data = container.getPersistentData();
        // The flag is stored in the container's persistent data, so each container pays raiding XP
        // at most once in total, not once per player.
        if (data.m_128471_("veldedor_saqueado")) return;

        // Containers without an owner, such as ones no player placed, count for anyone. When the
        // owner opens one, the method returns before the flag is set, so another player can still
        // raid it later.
        if (data.m_128403_("player_owner")) {
            UUID donoUuid = data.m_128342_("player_owner");
            if (donoUuid.equals(player.m_20148_())) return;
        }

        data.m_128379_("veldedor_saqueado", true);
        // Marks the container as changed so the new flag is saved with it.
        container.m_6596_();
        // The raider message is shown even when the chance roll failed or the cap refused the XP.
        adicionarXP(player, Config.XP_RAIDING.get(), FonteXP.RAIDING);
        player.m_5661_(Component.m_237115_("veldedor.gui.raider"), true);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Runs once per player per server tick, in the END phase.
        if (event.side.isServer() && event.phase == TickEvent.Phase.END) {
            ServerPlayer player = (ServerPlayer) event.player;
            player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {

                if (Config.BIRTHDAY_ATIVO.get()) {
                    // The day number is world time divided by 24000 ticks. At time 72000 with an
                    // interval of 3, day 3 qualifies. Storing it as the last rewarded day makes
                    // the later ticks of day 3 skip it, and day 0 never pays.
                    long diaAtual = player.m_9236_().m_46468_() / 24000L;
                    int intervalo = Config.DIAS_PARA_ANIVERSARIO.get();

                    if (diaAtual > 0 && diaAtual % intervalo == 0 && attrs.getUltimoDiaPremiado() != diaAtual) {
                        attrs.addPontos(Config.PONTOS_ANIVERSARIO.get());
                        attrs.setUltimoDiaPremiado((int) diaAtual);

                        player.m_213846_(Component.m_237110_("veldedor.msg.birthday_reward",
                                diaAtual, Config.PONTOS_ANIVERSARIO.get()));

                        player.m_5496_(SoundEvents.f_12496_, 0.5F, 1.0F);
                        sync(player);
                    }
                }

                // Called on every tick, whether or not the birthday toggle is on.
                atualizarAtributosFisicos(player, attrs);
            });
        }
    }

    /**
     * A level of 1 is the baseline with no bonus. With resistência 4 and VITALIDADE 2.0, the
     * player gets +6 max health as an additive modifier. Modifiers are only rewritten when the
     * stored amount differs from the computed one. A bonus of 0 or less leaves no modifier at all.
     */
    private static void atualizarAtributosFisicos(Player player, PlayerAttributes attrs) {
        double bonusVida = (attrs.getResistencia() - 1) * Config.VITALIDADE.get();
        var hAttr = player.m_21051_(Attributes.f_22276_);
        if (hAttr != null && (hAttr.m_22111_(HP_UUID) == null || hAttr.m_22111_(HP_UUID).m_22218_() != bonusVida)) {
            hAttr.m_22120_(HP_UUID);
            if (bonusVida > 0) hAttr.m_22118_(new AttributeModifier(HP_UUID, "AttrHP", bonusVida, AttributeModifier.Operation.ADDITION));
        }

        // MULTIPLY_BASE scales base speed. With destreza 3 and DESTREZA 0.05, the bonus is 0.10,
        // so base speed grows by 10%.
        double bonusVel = (attrs.getDestreza() - 1) * Config.DESTREZA.get();
        var sAttr = player.m_21051_(Attributes.f_22279_);
        if (sAttr != null && (sAttr.m_22111_(SPEED_UUID) == null || sAttr.m_22111_(SPEED_UUID).m_22218_() != bonusVel)) {
            sAttr.m_22120_(SPEED_UUID);
            if (bonusVel > 0) sAttr.m_22118_(new AttributeModifier(SPEED_UUID, "AttrSpeed", bonusVel, AttributeModifier.Operation.MULTIPLY_BASE));
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Adds a flat amount to each hit the player causes. With forca 3 and FORCA 1.5, every hit
        // deals 3 more damage.
        if (event.getSource().m_7639_() instanceof Player player) {
            player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
                if (attrs.getForca() > 1) event.setAmount(event.getAmount() + (float)((attrs.getForca() - 1) * Config.FORCA.get()));
            });
        }
    }

    @SubscribeEvent
    public static void onXPDrop(LivingExperienceDropEvent event) {
        if (event.getAttackingPlayer() != null) {
            event.getAttackingPlayer().getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
                // With conhecimento 5 and CONHECIMENTO 0.25, the multiplier is 2.0, so 7 XP
                // becomes 14. The int cast truncates, so 3 XP times 1.25 yields 3.
                if (attrs.getConhecimento() > 1) {
                    float bonus = (float)(1.0 + (attrs.getConhecimento() - 1) * Config.CONHECIMENTO.get());
                    event.setDroppedExperience((int)(event.getDroppedExperience() * bonus));
                }
            });
        }
    }

    @SubscribeEvent
    public static void onRightClickHarvest(PlayerInteractEvent.RightClickBlock event) {
        // Server side only, so drops, block changes and XP happen once.
        if (event.getSide().isClient() || !(event.getEntity() instanceof ServerPlayer player)) return;

        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();
        String blockID = ForgeRegistries.BLOCKS.getKey(block).toString();
        ItemStack itemNaMao = player.m_21205_();

        // Farming needs a hoe in the main hand. It has a deny list but no allow list, so any
        // supported plant below can be harvested unless denied.
        if (Config.FARMING_ATIVO.get() && itemNaMao.m_41720_() instanceof HoeItem) {
            if (isCheckMatch(blockID, Config.UNFARMABLE.get(), state)) return;

            boolean colheu = false;

            // Mature crops drop their loot minus one seed and are reset to age 0 in place, which
            // acts as an automatic replant.
            if (block instanceof CropBlock crop && crop.m_52307_(state)) {
                executarColheita(level, pos, state, player, itemNaMao, true);
                level.m_7731_(pos, crop.m_52289_(0), 3);
                colheu = true;
            }
            else if (block instanceof NetherWartBlock && state.m_61143_(NetherWartBlock.f_54967_) >= 3) {
                executarColheita(level, pos, state, player, itemNaMao, true);
                level.m_7731_(pos, state.m_61124_(NetherWartBlock.f_54967_, 0), 3);
                colheu = true;
            }
            else if (block instanceof SweetBerryBushBlock && state.m_61143_(SweetBerryBushBlock.f_57244_) >= 3) {
                executarColheita(level, pos, state, player, itemNaMao, false);
                level.m_7731_(pos, state.m_61124_(SweetBerryBushBlock.f_57244_, 1), 3);
                colheu = true;
            }
            else if (block instanceof CaveVinesBlock || block instanceof CaveVinesPlantBlock) {
                // Cave vines count only if they have the berries property and it is set; clearing
                // it keeps the vine in place.
                if (state.m_61138_(CaveVines.f_152949_) && state.m_61143_(CaveVines.f_152949_)) {
                    executarColheita(level, pos, state, player, itemNaMao, false);
                    level.m_7731_(pos, state.m_61124_(CaveVines.f_152949_, false), 3);
                    colheu = true;
                }
            }
            else if (block instanceof FungusBlock || block instanceof MushroomBlock) {
                executarColheita(level, pos, state, player, itemNaMao, false);
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                colheu = true;
            }

            // Only a real harvest grants XP, costs one point of durability, plays a sound and
            // spawns particles. The event is then cancelled with SUCCESS so the hoe's normal use
            // does not also run on that block.
            if (colheu) {
                adicionarXP(player, Config.XP_FARMING.get(), FonteXP.FARMING);
                // The callback passes the event's hand so the break animation plays on the hand
                // that held the hoe.
                itemNaMao.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
                level.m_5594_(null, pos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0F, 1.0F);
                if (level instanceof ServerLevel sLevel) {
                    sLevel.m_8767_(ParticleTypes.f_123748_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            10, 0.3, 0.3, 0.3, 0.05);
                }
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    // Drops the block's loot; when removerSemente is set, one seed is kept back for the replant
    private static void executarColheita(Level level, BlockPos pos, BlockState state, ServerPlayer player, ItemStack tool, boolean removerSemente) {
        // Loot comes from the block's drop list for this state, player and tool, so the tool's
        // enchantments can change the drops.
        List<ItemStack> drops = Block.m_49874_(state, (ServerLevel) level, pos, null, player, tool);
        Item semente = state.m_60734_().m_5456_();
        boolean primeiraSemente = false;

        for (ItemStack drop : drops) {
            // One item is removed from the first stack that is either the block's own item or any
            // block item. After that, the flag stops further removals. A stack shrunk to empty is
            // not spawned.
            if (removerSemente && !primeiraSemente && (drop.m_41720_() == semente || drop.m_41720_() instanceof BlockItem)) {
                drop.m_41774_(1);
                primeiraSemente = true;
            }
            if (!drop.m_41619_()) {
                Block.m_49840_(level, pos, drop);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone e) {
        // The old entity's capabilities are revived so they can be read, copied into the new
        // player and then invalidated again. Without this, attributes would be lost on death or
        // dimension return.
        e.getOriginal().reviveCaps();
        e.getOriginal().getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(old -> {
            e.getEntity().getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(newS -> newS.copyFrom(old));
        });
        e.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onAttachCapabilitiesPlayer(AttachCapabilitiesEvent<Entity> e) {
        // Attached to every Player on both sides, so client code can also read the capability.
        if (e.getObject() instanceof Player)
            e.addCapability(new ResourceLocation("veldedor_attribute_core", "properties"), new PlayerAttributesProvider());
    }

    @SubscribeEvent
    public static void onPlayerJoin(EntityJoinLevelEvent e) {
        // Pushes the server-side state whenever the player enters a level, so the client copy
        // starts correct.
        if (e.getEntity() instanceof ServerPlayer p) sync(p);
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof ServerPlayer p) sync(p);
    }

    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent e) {
        AttributeCommand.register(e.getDispatcher());
    }

    /**
     * Sends all fifteen values only to this player. The argument order must match the
     * S2CSyncAttributesPacket constructor, or values land in the wrong fields on the client.
     */
    public static void sync(ServerPlayer player) {
        player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
            PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                    new S2CSyncAttributesPacket(
                            attrs.getPontos(), attrs.getForca(), attrs.getResistencia(),
                            attrs.getConhecimento(), attrs.getDestreza(), attrs.getXpProgresso(), attrs.getTotalGanhos(),
                            attrs.getXpMiningGanha(), attrs.getXpFarmingGanha(), attrs.getXpHuntingGanha(), attrs.getXpLoggingGanha(),
                            attrs.getXpDiggingGanha(), attrs.getXpFishingGanha(), attrs.getXpRaidingGanha(), attrs.getXpBuildingGanha()
                    ));
        });
    }

    /**
     * Each constant selects its config chance and cap, its per-source counter and, through its
     * lowercase name, the translation key used in the cap message.
     */
    public enum FonteXP {
        MINING, FARMING, HUNTING, LOGGING, DIGGING, FISHING, RAIDING, BUILDING
    }
}
