/*
 * Client screen for spending unspent attribute points. The constructor takes a snapshot of the
 * local player's points and four attribute values. The +/- buttons then move points between the
 * pool and the attributes, and only the net increases are sent to the server when m_7379_ runs.
 * Until then every edit lives in the n* fields and pontosDisp, and the capability itself is not
 * changed here. Each frame draws a day and position box, the attribute list with tooltips, and
 * right-aligned profession XP against configured limits, with points and level progress read live
 * from the capability.
 */
package veldedor.attribute;

import veldedor.attribute.network.C2SUpdateAttributesPacket;
import veldedor.attribute.network.PacketHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;

@SuppressWarnings("null")
public class AttributeScreen extends Screen {

    /**
     * Snapshot taken once in the constructor; the minus button can never lower an attribute below
     * these values, and the deltas sent to the server are measured against them.
     */
    private int pontosOriginal, fOrig, rOrig, cOrig, dOrig; // Base vinda do servidor
    private int pontosDisp, nForca, nRes, nCon, nDes;       // Valores atuais na tela

    /**
     * If there is no local player, or it lacks the capability, every field stays 0, so neither
     * button changes anything and nothing is sent.
     */
    public AttributeScreen() {
        super(Component.m_237115_("veldedor.gui.screen_title"));
        if (Minecraft.m_91087_().f_91074_ != null) {
            Minecraft.m_91087_().f_91074_.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
                this.pontosOriginal = this.pontosDisp = attrs.getPontos();
                this.fOrig = this.nForca = attrs.getForca();
                this.rOrig = this.nRes = attrs.getResistencia();
                this.cOrig = this.nCon = attrs.getConhecimento();
                this.dOrig = this.nDes = attrs.getDestreza();
            });
        }
    }

    @Override
    protected void m_7856_() {
        int startX = 20;
        // Button rows start at half height minus 80, while m_88315_ starts text at minus 85 and
        // draws it 10 lower. With height 240 the first buttons sit at y 44 and the first label at
        // y 45, so keep the two offsets in step when moving either.
        int startY = (this.f_96544_ / 2) - 80;
        int spacing = 40;

        // The order f, r, c, d matches the rendered rows (strength, resistance, knowledge,
        // dexterity) and tooltip rows 0 to 3.
        String[] tipos = {"f", "r", "c", "d"};
        for (int i = 0; i < tipos.length; i++) {
            final String tipo = tipos[i];
            int currentY = startY + (i * spacing);

            // Botão +
            this.m_142416_(Button.m_253074_(Component.m_237113_("+"), b -> mudar(tipo, 1))
                    .m_252987_(startX + 140, currentY + 4, 20, 20).m_253136_());

            // Botão -
            this.m_142416_(Button.m_253074_(Component.m_237113_("-"), b -> mudar(tipo, -1))
                    .m_252987_(startX + 165, currentY + 4, 20, 20).m_253136_());
        }
    }

    /**
     * Points move one at a time between pontosDisp and an attribute. For the four codes the
     * buttons use, pontosDisp plus the four increases over the originals stays equal to
     * pontosOriginal. Plus does nothing once the pool is empty. Minus only undoes increases made
     * in this screen, and it refunds a point only when a value actually dropped.
     */
    private void mudar(String tipo, int valor) {
        if (valor > 0 && pontosDisp > 0) {
            switch (tipo) {
                case "f" -> nForca++; case "r" -> nRes++; case "c" -> nCon++; case "d" -> nDes++;
            }
            pontosDisp--;
        } else if (valor < 0) {
            boolean alterou = switch (tipo) {
                case "f" -> { if (nForca > fOrig) { nForca--; yield true; } yield false; }
                case "r" -> { if (nRes > rOrig) { nRes--; yield true; } yield false; }
                case "c" -> { if (nCon > cOrig) { nCon--; yield true; } yield false; }
                case "d" -> { if (nDes > dOrig) { nDes--; yield true; } yield false; }
                default -> false;
            };
            if (alterou) pontosDisp++;
        }
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mx, int my, float pt) {
        // Fundo escurecido
        this.m_280273_(gui);

        // --- 1. PAINEL SUPERIOR ESQUERDO (HUD de Informações) ---
        renderPainelSobrevivencia(gui);

        int startY = (this.f_96544_ / 2) - 85;
        int startX = 20; // Margem esquerda
        int rightAnchorX = this.f_96543_ - 25; // Margem direita para o painel de profissões

        // --- 2. PAINEL CENTRAL (Atributos) ---
        gui.m_280509_(startX - 15, startY - 35, startX + 230, startY + 240, 0x55000000);
        renderBorda(gui, startX - 15, startY - 35, startX + 230, startY + 240, 0xFFFFAC00);

        // --- 3. PAINEL DIREITO (Profissões) ---
        int profLeft = rightAnchorX - 160; // Largura do painel de profissões
        // The profession panel's left edge is 170 pixels left of rightAnchorX (160 of text width
        // plus a 10 pixel margin), and the box extends 10 pixels past the anchor.
        gui.m_280509_(profLeft - 10, startY - 35, rightAnchorX + 10, startY + 200, 0x55000000);
        renderBorda(gui, profLeft - 10, startY - 35, rightAnchorX + 10, startY + 200, 0xFF00E5FF);

        // --- 4. TEXTOS DE TÍTULO ---
        gui.m_280168_().m_85836_();
        // Titles are drawn under a 1.5 scale, so their intended screen coordinates are divided by
        // 1.5; startX 20 becomes 13, which lands back near x 20 once scaled.
        gui.m_280168_().m_85841_(1.5F, 1.5F, 1.0F);

        // Título Atributos (Esquerda)
        gui.m_280430_(this.f_96547_, Component.m_237115_("veldedor.gui.attributes_title"), (int)(startX / 1.5), (int)(startY / 1.5) - 20, 0xFFFFFF);

        // Título Profissões (Direita)
        int profTitleW = (int)(this.f_96547_.m_92852_(Component.m_237115_("veldedor.gui.professions_title")) * 1.5);
        // Right-aligns the professions title: its width times 1.5 gives the scaled width, which is
        // subtracted from the screen width along with a 30 pixel margin, and the result is divided
        // by 1.5 like the other title coordinates.
        gui.m_280430_(this.f_96547_, Component.m_237115_("veldedor.gui.professions_title"), (int)((this.f_96543_ - profTitleW - 30) / 1.5), (int)(startY / 1.5) - 20, 0xFFFFFF);

        gui.m_280168_().m_85849_();

        // --- 5. CONTEÚDO DOS ATRIBUTOS ---
        renderLinha(gui, Component.m_237115_("veldedor.attr.strength").getString(), nForca, startX, startY);
        renderLinha(gui, Component.m_237115_("veldedor.attr.resistance").getString(), nRes, startX, startY + 40);
        renderLinha(gui, Component.m_237115_("veldedor.attr.knowledge").getString(), nCon, startX, startY + 80);
        renderLinha(gui, Component.m_237115_("veldedor.attr.dexterity").getString(), nDes, startX, startY + 120);

        // --- 6. CONTEÚDO DE PROFISSÕES (Alinhados à Direita) ---
        if (Minecraft.m_91087_().f_91074_ != null) {
            // Profession rows are 22 pixels apart, and each row reads its cap from Config on every
            // frame.
            Minecraft.m_91087_().f_91074_.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attrs -> {
                // Função auxiliar para renderizar profissões alinhadas à borda direita (rightAnchorX)
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.mining").getString(), attrs.getXpMiningGanha(), Config.LIMITE_MINING.get(), rightAnchorX, startY);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.farming").getString(), attrs.getXpFarmingGanha(), Config.LIMITE_FARMING.get(), rightAnchorX, startY + 22);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.hunting").getString(), attrs.getXpHuntingGanha(), Config.LIMITE_HUNTING.get(), rightAnchorX, startY + 44);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.logging").getString(), attrs.getXpLoggingGanha(), Config.LIMITE_LOGGING.get(), rightAnchorX, startY + 66);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.digging").getString(), attrs.getXpDiggingGanha(), Config.LIMITE_DIGGING.get(), rightAnchorX, startY + 88);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.fishing").getString(), attrs.getXpFishingGanha(), Config.LIMITE_FISHING.get(), rightAnchorX, startY + 110);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.raiding").getString(), attrs.getXpRaidingGanha(), Config.LIMITE_RAIDING.get(), rightAnchorX, startY + 132);
                renderProfissaoAlinhada(gui, Component.m_237115_("veldedor.prof.building").getString(), attrs.getXpBuildingGanha(), Config.LIMITE_BUILDING.get(), rightAnchorX, startY + 154);

                // pontosDisp is the screen's pending pool rather than the capability value, so it
                // shows the points left after unsaved changes.
                gui.m_280430_(this.f_96547_, Component.m_237110_("veldedor.gui.available_points", pontosDisp), startX, startY + 180, 0xFFFF00);

                int niv = attrs.getTotalGanhos();
                // The level index is clamped to the last entry of the XP_LEVEL list, so levels
                // past the list reuse the final requirement; with five entries and 7 points
                // earned, entry 4 is used.
                int xpNec = Config.XP_LEVEL.get().get(Math.min(niv, Config.XP_LEVEL.get().size() - 1));
                gui.m_280430_(this.f_96547_, Component.m_237110_("veldedor.gui.progress", attrs.getXpProgresso(), xpNec), startX, startY + 195, 0xAAAAAA);
            });
        }

        // Rodapé
        gui.m_280653_(this.f_96547_, Component.m_237115_("veldedor.gui.save_exit"), this.f_96543_ / 2, this.f_96544_ - 20, 0xFFFFFF);

        // The tooltip check runs after the panels so the tooltip is drawn over them, and it uses
        // the same startY as the attribute rows.
        verificarTooltip(gui, mx, my, startX, startY);
        super.m_88315_(gui, mx, my, pt);
    }

    /**
     * A fixed 130 by 65 box sits in the top-left corner; the border is always drawn, but the text
     * only when both a level and a player exist.
     */
    private void renderPainelSobrevivencia(GuiGraphics gui) {
        int px = 10, py = 10, largura = 130, altura = 65;

        // Fundo do painel (Preto translúcido)
        gui.m_280509_(px, py, px + largura, py + altura, 0x55000000);
        // Borda Verde
        renderBorda(gui, px, py, px + largura, py + altura, 0xFF00FF00);

        if (Minecraft.m_91087_().f_91073_ != null && Minecraft.m_91087_().f_91074_ != null) {
            // Dividing the level's time value by 24000 gives the day number shown, so a value of
            // 50000 shows DIA: 2.
            long dia = Minecraft.m_91087_().f_91073_.m_46468_() / 24000L;
            int x = Minecraft.m_91087_().f_91074_.m_146903_();
            int y = Minecraft.m_91087_().f_91074_.m_146904_();
            int z = Minecraft.m_91087_().f_91074_.m_146907_();

            // Obtém a direção cardinal real
            Direction dir = Minecraft.m_91087_().f_91074_.m_6350_();
            String nomeDirecao = switch (dir) {
                case NORTH -> "NORTE";
                case SOUTH -> "SUL";
                case WEST -> "OESTE";
                case EAST -> "LESTE";
                default -> "DESCONHECIDO";
            };

            gui.m_280488_(this.f_96547_, "DIA: " + dia, px + 8, py + 10, 0xFFFFFF);
            gui.m_280488_(this.f_96547_, x + ", " + y + ", " + z, px + 8, py + 28, 0xFFFFFF);

            // Exibe a direção em verde, como a borda
            gui.m_280488_(this.f_96547_, nomeDirecao, px + 8, py + 46, 0xFF00FF00);
        }
    }

    private void renderLinha(GuiGraphics gui, String txt, int n, int x, int y) {
        gui.m_280488_(this.f_96547_, "§7> §f" + txt, x, y + 10, 0xFFFFFF);
        gui.m_280488_(this.f_96547_, "§e" + n, x + 110, y + 10, 0xFFFFFF);
    }

    private void renderProfissaoAlinhada(GuiGraphics gui, String nome, int atual, int max, int x, int y) {
        // A limit of zero or less means no cap: it is shown as ∞ and never switches colour.
        // Otherwise the colour code changes once atual reaches max, as with 500/500.
        String cor = (max > 0 && atual >= max) ? "§c" : "§7";
        String limiteStr = (max <= 0) ? "∞" : String.valueOf(max);
        String texto = cor + nome + ": §f" + atual + "§8/§f" + limiteStr;

        // Calcula a largura do texto para alinhá-lo à direita (x - largura)
        int larguraTexto = this.f_96547_.m_92895_(texto);
        // Drawing starts at x minus the text width so every line ends exactly at x; a 90 pixel
        // line with x 295 starts at 205.
        gui.m_280488_(this.f_96547_, texto, x - larguraTexto, y, 0xFFFFFF);
    }

    /**
     * Four 1-pixel strips are drawn inside the rectangle, the bottom and right ones at y2-1 and
     * x2-1, so the border never extends past a fill drawn with the same bounds.
     */
    private void renderBorda(GuiGraphics gui, int x1, int y1, int x2, int y2, int cor) {
        gui.m_280509_(x1, y1, x2, y1 + 1, cor); gui.m_280509_(x1, y2 - 1, x2, y2, cor);
        gui.m_280509_(x1, y1, x1 + 1, y2, cor); gui.m_280509_(x2 - 1, y1, x2, y2, cor);
    }

    private void verificarTooltip(GuiGraphics gui, int mx, int my, int x, int y) {
        // Only a 100 pixel band starting at the label column responds, so hovering the +/- buttons
        // at x+140 and beyond shows no tooltip.
        if (mx < x || mx > x + 100) return;
        // Rows are 40 pixels tall from startY. Floor division makes every position above startY a
        // negative row, so it shows no tooltip.
        int row = Math.floorDiv(my - y, 40);
        if (row < 0 || row > 3) return;

        List<Component> tip = new ArrayList<>();
        switch (row) {
            // Bonuses count from a base of 1, so a value of 1 gives 0. Strength with nForca 4 and
            // FORCA 0.5 shows 1.50. Knowledge and dexterity are multiplied by 100 and shown as
            // whole percentages, so nCon 3 with 0.05 shows 10.
            case 0 -> tip.add(Component.m_237110_("veldedor.tooltip.strength", String.format("%.2f", (nForca - 1) * Config.FORCA.get())));
            case 1 -> tip.add(Component.m_237110_("veldedor.tooltip.resistance", String.format("%.1f", (nRes - 1) * Config.VITALIDADE.get())));
            case 2 -> tip.add(Component.m_237110_("veldedor.tooltip.knowledge", String.format("%.0f", (nCon - 1) * Config.CONHECIMENTO.get() * 100)));
            case 3 -> tip.add(Component.m_237110_("veldedor.tooltip.dexterity", String.format("%.0f", (nDes - 1) * Config.DESTREZA.get() * 100)));
        }
        gui.m_280666_(this.f_96547_, tip, mx, my);
    }

    @Override
    public void m_7379_() {
        // Deltas are never negative because mudar cannot go below the originals, so a packet goes
        // out only when at least one attribute rose.
        int df = nForca - fOrig, dr = nRes - rOrig, dc = nCon - cOrig, dd = nDes - dOrig;
        if (df > 0 || dr > 0 || dc > 0 || dd > 0) {
            PacketHandler.INSTANCE.sendToServer(new C2SUpdateAttributesPacket(df, dr, dc, dd));
        }
        super.m_7379_();
    }

    @Override
    public boolean m_7043_() { return false; }
}
