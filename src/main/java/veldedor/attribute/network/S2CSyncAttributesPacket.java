/*
 * Carries the server's full attribute snapshot to one client, which overwrites its local copy so
 * the HUD and attribute screen show server values. It is sent after the server accepts a
 * C2SUpdateAttributesPacket. Both constructors and toBytes handle the fifteen ints in one fixed
 * order.
 */
package veldedor.attribute.network;

import veldedor.attribute.PlayerAttributesProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncAttributesPacket {

    /**
     * The first seven values go to setPontos, setForca, setResistencia, setConhecimento,
     * setDestreza, setXpProgresso and setTotalGanhos in the handler.
     */
    private final int p, f, r, c, d, prog, tg;
    private final int xpM, xpF, xpH, xpL, xpD, xpFi, xpR, xpB; // XP ganho por habilidade

    public S2CSyncAttributesPacket(int p, int f, int r, int c, int d, int prog, int tg,
                                   int xm, int xf, int xh, int xl, int xdi, int xfi, int xr, int xb) {
        this.p = p; this.f = f; this.r = r; this.c = c; this.d = d; this.prog = prog; this.tg = tg;
        this.xpM = xm; this.xpF = xf; this.xpH = xh; this.xpL = xl;
        this.xpD = xdi; this.xpFi = xfi; this.xpR = xr; this.xpB = xb;
    }

    public S2CSyncAttributesPacket(FriendlyByteBuf buffer) {
        // Field order here, in toBytes and in the constructor must all stay the same: p, f, r, c,
        // d, prog, tg, then the eight XP values.
        this.p = buffer.readInt(); this.f = buffer.readInt(); this.r = buffer.readInt();
        this.c = buffer.readInt(); this.d = buffer.readInt(); this.prog = buffer.readInt();
        this.tg = buffer.readInt();
        this.xpM = buffer.readInt(); this.xpF = buffer.readInt(); this.xpH = buffer.readInt(); this.xpL = buffer.readInt();
        this.xpD = buffer.readInt(); this.xpFi = buffer.readInt(); this.xpR = buffer.readInt(); this.xpB = buffer.readInt();
    }

    public void toBytes(FriendlyByteBuf buffer) {
        buffer.writeInt(this.p); buffer.writeInt(this.f); buffer.writeInt(this.r); buffer.writeInt(this.c);
        buffer.writeInt(this.d); buffer.writeInt(this.prog); buffer.writeInt(this.tg);
        buffer.writeInt(this.xpM); buffer.writeInt(this.xpF); buffer.writeInt(this.xpH); buffer.writeInt(this.xpL);
        buffer.writeInt(this.xpD); buffer.writeInt(this.xpFi); buffer.writeInt(this.xpR); buffer.writeInt(this.xpB);
    }

    /**
     * Runs on the receiving client; enqueueWork moves the update onto the client's main thread.
     */
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // Without a local player there is nothing to update, so the snapshot is dropped.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attributes -> {
                    attributes.setPontos(p); attributes.setForca(f); attributes.setResistencia(r);
                    attributes.setConhecimento(c); attributes.setDestreza(d); attributes.setXpProgresso(prog);
                    attributes.setTotalGanhos(tg);
                    // The eight per-skill values are applied through the addXp calls below, which
                    // come after zerarLimites.
                    attributes.zerarLimites();
                    // Sincroniza o XP ganho
                    attributes.addXpMining(xpM);
                    attributes.addXpFarming(xpF);
                    attributes.addXpHunting(xpH);
                    attributes.addXpLogging(xpL);
                    attributes.addXpDigging(xpD);
                    attributes.addXpFishing(xpFi);
                    attributes.addXpRaiding(xpR);
                    attributes.addXpBuilding(xpB);
                });
            }
        });
        // Returning true marks the packet as handled.
        return true;
    }
}
