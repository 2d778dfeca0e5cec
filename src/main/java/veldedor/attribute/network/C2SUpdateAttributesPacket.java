/*
 * Carries four point increments from the client to the server, which checks them against the
 * player's unspent points and, if valid, adds them to the four attributes. On success the server
 * answers with an S2CSyncAttributesPacket holding the whole updated state, so the client never
 * trusts its own math. One constructor builds the packet for sending; the other decodes it in the
 * same order that toBytes writes.
 */
package veldedor.attribute.network;

import veldedor.attribute.PlayerAttributesProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class C2SUpdateAttributesPacket {

    /**
     * These are amounts to add to each attribute, not new totals.
     */
    private final int df;
    private final int dr;
    private final int dc;
    private final int dd;

    // Construtor usado para enviar os dados
    public C2SUpdateAttributesPacket(int df, int dr, int dc, int dd) {
        this.df = df;
        this.dr = dr;
        this.dc = dc;
        this.dd = dd;
    }

    // Construtor usado para ler os dados assim que o pacote chega no servidor
    public C2SUpdateAttributesPacket(FriendlyByteBuf buffer) {
        // Read order must match the write order in toBytes, or values land in the wrong attribute.
        this.df = buffer.readInt();
        this.dr = buffer.readInt();
        this.dc = buffer.readInt();
        this.dd = buffer.readInt();
    }

    // Transforma o pacote em bytes
    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.df);
        buffer.writeInt(this.dr);
        buffer.writeInt(this.dc);
        buffer.writeInt(this.dd);
    }

    // Processado no servidor
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // enqueueWork defers the change to the main game thread instead of running it on the
        // network thread.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender(); // Descobre qual player enviou o pacote
            if (player != null) {
                player.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attributes -> {

                    // Summing in long keeps huge inputs from wrapping: 2,000,000,000 twice is
                    // 4,000,000,000 here, while int math would wrap negative and slip past the
                    // points check.
                    long custoTotalLong = (long) df + dr + dc + dd;

                    // Validação feita no servidor
                    if (df >= 0 && dr >= 0 && dc >= 0 && dd >= 0
                            && custoTotalLong > 0 && attributes.getPontos() >= custoTotalLong) {
                        int custoTotal = (int) custoTotalLong;
                        attributes.setForca(attributes.getForca() + df);
                        attributes.setResistencia(attributes.getResistencia() + dr);
                        attributes.setConhecimento(attributes.getConhecimento() + dc);
                        attributes.setDestreza(attributes.getDestreza() + dd);
                        // Example: 10 points with deltas 2, 1, 0, 3 costs 6 and leaves 4.
                        attributes.setPontos(attributes.getPontos() - custoTotal);

                        // SINCRONIZAÇÃO: Devolve os dados atualizados para o cliente do jogador
                        PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player),
                                new S2CSyncAttributesPacket(
                                        attributes.getPontos(),
                                        attributes.getForca(),
                                        attributes.getResistencia(),
                                        attributes.getConhecimento(),
                                        attributes.getDestreza(),
                                        attributes.getXpProgresso(),
                                        attributes.getTotalGanhos(),

                                        attributes.getXpMiningGanha(),
                                        attributes.getXpFarmingGanha(),
                                        attributes.getXpHuntingGanha(),
                                        attributes.getXpLoggingGanha(),
                                        attributes.getXpDiggingGanha(),
                                        attributes.getXpFishingGanha(),
                                        attributes.getXpRaidingGanha(),
                                        attributes.getXpBuildingGanha()));
                    }
                });
            }
        });
        // Returning true marks the packet as handled.
        return true;
    }
}
