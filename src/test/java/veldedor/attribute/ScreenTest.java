/*
 * Opens the attribute screen with a key press and a client tick, clicks the força row's plus and
 * minus buttons, and closes it to check what reaches the player's data. Also checks where the
 * strength tooltip shows and that the HUD draws its own bar and number in place of the experience
 * bar.
 */
package veldedor.attribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {
    /**
     * m_91087_ returns one static instance, so every test here shares the same client and screen
     * field.
     */
    private static final Minecraft mc = Minecraft.m_91087_();
    // The força row's buttons: + at x 160 and - at x 185, from y 44 on a 240-pixel-high screen.
    private static final int PLUS = 165, MINUS = 190, FORCA_ROW = 50;

    private void openWithPoints(int points) {
        data(player).setPontos(points);
        ModEvents.sync(player);
        // 'K' passes its char code, 75, which counts a click only on a mapping bound to 75; the
        // tick then posts the client tick events, which must consume it.
        mc.pressKey('K');
        mc.tick();
        assertInstanceOf(AttributeScreen.class, mc.f_91080_);
    }

    private void click(int x, int times) {
        for (int i = 0; i < times; i++) mc.f_91080_.click(x, FORCA_ROW);
    }

    @Test
    void keyOpensTheScreenAndClosingSpendsThePoints() {
        openWithPoints(2);
        click(PLUS, 1);
        mc.f_91080_.m_7379_();
        assertEquals(null, mc.f_91080_);
        // Força starts at 1, so one plus makes it 2 and leaves 1 of the 2 points.
        assertEquals(List.of(2, 1), List.of(data(player).getForca(), data(player).getPontos()));
        assertEquals(saved(player), saved(client()));
    }

    @Test
    void minusGivesBackOnlyWhatThisScreenAddedAndPlusStopsAtZero() {
        data(player).setForca(3);
        openWithPoints(1);
        // With força 3 and 1 point: this minus does nothing as the screen added none, one of the
        // three pluses takes the point, the minus returns it and the last plus takes it again,
        // ending at 4 and 0.
        click(MINUS, 1);
        click(PLUS, 3);
        click(MINUS, 1);
        click(PLUS, 1);
        mc.f_91080_.m_7379_();
        assertEquals(List.of(4, 0), List.of(data(player).getForca(), data(player).getPontos()));
    }

    @Test
    void strengthTooltipShowsOnlyOnTheFirstRow() {
        data(player).setForca(3);
        openWithPoints(0);
        // Rows start at y 35; the attributes title is drawn about 30 pixels above.
        List<String> title = printed(() -> mc.f_91080_.m_88315_(new GuiGraphics(), 30, 5, 0));
        assertFalse(title.stream().anyMatch(l -> l.startsWith("[draw] tooltip")), title.toString());
        List<String> row = printed(() -> mc.f_91080_.m_88315_(new GuiGraphics(), 30, 40, 0));
        assertTrue(row.contains("[draw] tooltip \"+1.00 de dano por ataque\" 30 40"), row.toString());
    }

    @Test
    void hudReplacesTheExperienceBar() {
        data(player).setXpProgresso(2);
        ModEvents.sync(player);
        // The number drawn is this field's value, 7, not the progress of 2.
        client().f_36078_ = 7;
        RenderGuiOverlayEvent.Pre bar = new RenderGuiOverlayEvent.Pre(new GuiGraphics(), VanillaGuiOverlay.EXPERIENCE_BAR);
        // post returns true when the event was cancelled, so the experience bar is cancelled while
        // the hotbar below is left alone.
        List<String> out = printed(() -> assertTrue(MinecraftForge.EVENT_BUS.post(bar)));
        assertTrue(out.contains("[draw] blit minecraft:textures/gui/icons.png 122 211 uv 0 69 size 72 5"), out.toString());
        // 210 is the screen centre 213 (427 / 2) less half the 6-pixel width of "7".
        assertTrue(out.contains("[draw] text \"7\" 210 205 #80FF20"), out.toString());
        assertFalse(MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(new GuiGraphics(), VanillaGuiOverlay.HOTBAR)));
    }
}
