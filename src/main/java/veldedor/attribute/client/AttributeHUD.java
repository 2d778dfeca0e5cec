package veldedor.attribute.client;

import veldedor.attribute.AttributeScreen;
import veldedor.attribute.Config;
import veldedor.attribute.KeyInit;
import veldedor.attribute.PlayerAttributesProvider;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only subscriber; it must not load on a dedicated server, since it touches Minecraft and
 * rendering classes.
 */
@Mod.EventBusSubscriber(modid = "veldedor_attribute_core", value = Dist.CLIENT)
public class AttributeHUD {

    private static final ResourceLocation GUI_ICONS_LOCATION = new ResourceLocation("minecraft", "textures/gui/icons.png");

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Abre o menu de atributos quando a tecla K é pressionada e nenhuma tela está aberta
        while (Minecraft.m_91087_().f_91080_ == null && KeyInit.OPEN_ATTRIBUTE_MENU.m_90859_())
            Minecraft.m_91087_().m_91152_(new AttributeScreen());
    }

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Pre event) {
        // Takes over only the vanilla experience bar overlay; every other overlay is drawn
        // normally.
        if (event.getOverlay().id().equals(VanillaGuiOverlay.EXPERIENCE_BAR.id())) {

            // Cancelled before the early returns below, so with the GUI hidden or in spectator
            // nothing is drawn in its place.
            event.setCanceled(true); // Bloqueia a renderização da barra vanilla

            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91066_.f_92062_ || mc.f_91074_.m_5833_())
                return;

            GuiGraphics graphics = event.getGuiGraphics();
            int width = mc.m_91268_().m_85445_();
            int height = mc.m_91268_().m_85446_();
            // 182 is the width of the vanilla bar; x centres it on screen.
            int x = (width / 2) - 91;
            int y = height - 32 + 3;

            mc.f_91074_.getCapability(PlayerAttributesProvider.PLAYER_ATTRIBUTES).ifPresent(attributes -> {

                // --- PINTURA DA BARRA VERDE (XP GERAL) CUSTOMIZADA ---
                int xpAtualMod = attributes.getXpProgresso();
                int nivelAtributo = attributes.getTotalGanhos();
                List<? extends Integer> tabela = Config.XP_LEVEL.get();
                // Levels beyond the table's end reuse its last entry, so high levels never index
                // out of range.
                int xpNecessariaMod = tabela.get(Math.min(nivelAtributo, tabela.size() - 1));

                // Tira a imagem cinza base da textura de ícones
                graphics.m_280218_(GUI_ICONS_LOCATION, x, y, 0, 64, 182, 5);

                // Se tiver XP, pinta a barra verde por cima aplicando a regra de três
                if (xpNecessariaMod > 0) {
                    // Float division avoids integer truncation to 0. Example: 30 of 120 gives 0.25
                    // * 182 = 45 pixels. Progress above the requirement draws past 182.
                    int progresso = (int) (((float) xpAtualMod / xpNecessariaMod) * 182f);
                    if (progresso > 0) {
                        graphics.m_280218_(GUI_ICONS_LOCATION, x, y, 0, 69, progresso, 5);
                    }
                }
            });

            // --- NÍVEL DO JOGADOR (NÚMERO VERDE VANILLA) RELOCADO ---
            int nivelVanilla = mc.f_91074_.f_36078_;
            // Level 0 shows no number, as in vanilla.
            if (nivelVanilla > 0) {
                String levelStr = String.valueOf(nivelVanilla);
                int lx = (width - mc.f_91062_.m_92895_(levelStr)) / 2;
                int ly = height - 31 - 4;

                // Desenha contorno preto
                graphics.m_280056_(mc.f_91062_, levelStr, lx + 1, ly, 0, false);
                graphics.m_280056_(mc.f_91062_, levelStr, lx - 1, ly, 0, false);
                graphics.m_280056_(mc.f_91062_, levelStr, lx, ly + 1, 0, false);
                graphics.m_280056_(mc.f_91062_, levelStr, lx, ly - 1, 0, false);
                // Texto amarelo-esverdeado por cima
                graphics.m_280056_(mc.f_91062_, levelStr, lx, ly, 8453920, false);
            }
        }
    }
}
