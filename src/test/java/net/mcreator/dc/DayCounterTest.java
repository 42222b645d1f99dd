/*
 * Runs the mod against the stubbed client, where every drawing call prints one line, and compares
 * the captured System.out. Each test first resets the static settings, deletes the settings file
 * and gives the shared Minecraft instance a world and player with no screen. launch() pipes
 * newline-separated commands into Main.main, which constructs the mod and posts its events, while
 * the other helpers call screen methods directly.
 */
package net.mcreator.dc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * What the mod does, run on the stand-in host; what was drawn is read from what it prints.
 * The settings screen is 427 x 240, so its side column starts at x 357 and the bottom row at y 205.
 */
class DayCounterTest {
    private static final Path CONFIG_FILE = Path.of("config", "dc.properties");

    private final Minecraft mc = Minecraft.m_91087_();
    private final Screen previous = new Screen(Component.m_237113_("Previous")) { };
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream console = System.out;

    @BeforeEach
    void startInAWorld() throws IOException {
        DayCounterConfig.enabled = true;
        DayCounterConfig.posX = 10;
        DayCounterConfig.posY = 10;
        DayCounterConfig.scale = 1.0f;
        DayCounterConfig.showShadow = true;
        // Without the file, the start-up load() returns early and leaves the values above in
        // place.
        Files.deleteIfExists(CONFIG_FILE);
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        mc.m_91152_(null);
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restoreConsole() {
        System.setOut(console);
    }

    private List<String> printed() {
        // Resetting makes each call return only what was printed since the previous call.
        List<String> lines = out.toString().lines().toList();
        out.reset();
        return lines;
    }

    private List<String> launch(String... commands) throws Exception {
        // Main reads standard input until it ends, running the commands in order with a client
        // tick after each, and replaces the world with a fresh one at day time 0.
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        Main.main(new String[0]);
        return printed();
    }

    private DayCounterConfigScreen openScreen() {
        mc.m_91152_(previous);
        DayCounterConfigScreen screen = new DayCounterConfigScreen();
        // m_91152_ runs init at 427 x 240, which builds the widgets; without it, clicks would hit
        // nothing.
        mc.m_91152_(screen);
        return screen;
    }

    private List<String> render(Screen screen, int mouseX, int mouseY) {
        screen.m_86412_(new PoseStack(), mouseX, mouseY, 0);
        return printed();
    }

    private void type(Screen screen, String text) {
        for (char c : text.toCharArray()) {
            screen.m_5534_(c, 0);
        }
    }

    @Test
    void startLoadsTheSavedSettingsAndRegistersTheOverlay() throws Exception {
        Files.createDirectories(CONFIG_FILE.getParent());
        Files.writeString(CONFIG_FILE, "posX=30\nshowShadow=false\n");
        // Only posX and showShadow come from the file, so posY stays 10 and no shadow suffix is
        // printed. The expected days fit dayTime / 24000 + 1, and here 48000 gives 3.
        assertEquals(List.of("text \"Day: 3\" at 30,10 scale 1.0 color ffffff"), launch("time 48000", "frame"));
    }

    @Test
    void bothKeyMappingsAreRegisteredWithEnglishNames() throws IOException {
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        DayCounterKeys.registerKeys(event);
        assertEquals(List.of(DayCounterKeys.TOGGLE_KEY, DayCounterKeys.CONFIG_KEY), event.mappings);
        assertEquals('K', DayCounterKeys.TOGGLE_KEY.key);
        assertEquals('O', DayCounterKeys.CONFIG_KEY.key);
        // Each mapping's name and category must be a key in the English language file, or the
        // controls screen would show the raw key.
        String lang = new String(getClass().getResourceAsStream("/assets/dc/lang/en_us.json").readAllBytes());
        for (KeyMapping mapping : event.mappings) {
            assertTrue(lang.contains("\"" + mapping.name + "\":"));
            assertTrue(lang.contains("\"" + mapping.category + "\":"));
        }
    }

    @Test
    void toggleKeyHidesThenShowsTheCounter() throws Exception {
        // Main upper-cases k to reach the K mapping, and the tick after it hides the counter, so
        // the first frame prints nothing. The second k shows the counter again at time 24000,
        // which is day 2.
        assertEquals(List.of("text \"Day: 2\" at 10,10 scale 1.0 color ffffff shadow"),
                launch("key k", "frame", "time 24000", "key k", "frame"));
    }

    @Test
    void settingsKeyOpensTheScreenOverTheCurrentOne() {
        mc.m_91152_(previous);
        DayCounterKeys.CONFIG_KEY.click();
        DayCounterOverlay.onClientTick(new TickEvent.ClientTickEvent());
        assertTrue(mc.f_91080_ instanceof DayCounterConfigScreen);

        // 243,215 lies inside Cancel at 218,205.
        mc.f_91080_.m_6375_(243, 215, 0);
        assertSame(previous, mc.f_91080_);
    }

    @Test
    void hudDrawsTheDayAtItsPlaceAndScale() throws Exception {
        DayCounterConfig.posX = 20;
        DayCounterConfig.posY = 30;
        DayCounterConfig.scale = 2.0f;
        DayCounterConfig.showShadow = false;
        // The font prints positions multiplied by the pose scale, so 20,30 at scale 2 means the
        // overlay drew at 10,15 under a doubled pose. 47999 is one tick short of day 3.
        assertEquals(List.of("text \"Day: 2\" at 20,30 scale 2.0 color ffffff"), launch("time 47999", "frame"));
    }

    @Test
    void hudDrawsNothingWhenOffOrOutsideAWorld() throws Exception {
        DayCounterConfig.enabled = false;
        assertEquals(List.of(), launch("frame"));
        DayCounterConfig.enabled = true;
        mc.f_91073_ = null;
        // Main's frame command skips the overlay when there is no world, so the handler is called
        // directly to test its own check.
        DayCounterOverlay.onRenderGui(new RenderGuiOverlayEvent.Post(new PoseStack()));
        assertEquals(List.of(), printed());
    }

    @Test
    void screenShowsEveryPartAndHighlightsThePreviewOnHover() {
        DayCounterConfigScreen screen = openScreen();
        assertEquals(List.of(
                "fill 0,0 to 427,240 color c0101010",
                "text \"Day: 1\" at 10,10 scale 1.0 color ffffff shadow",
                "button \"ON\" at 357,210",
                "button \"Shadow\" at 357,185",
                "button \"Reset\" at 357,160",
                "button \"-\" at 357,135",
                "field \"1.0\" at 375,135",
                "button \"+\" at 405,135",
                "button \"Save\" at 158,205",
                "button \"Cancel\" at 218,205",
                "text \"Day Counter Settings\" at 10,10 scale 1.0 color 888888 shadow",
                "text \"Drag 'Day: X' to move\" at 10,220 scale 1.0 color 555555 shadow"),
                render(screen, 200, 200));

        // The hover outline pads the text by 3 px: 'Day: 1' is 6 × 6 = 36 px wide, so x runs from
        // 7 to 49, and y from 7 to 22 leaves a 9 px line.
        assertTrue(render(screen, 20, 15).contains("fill 7,7 to 49,22 color 4000aa00"));
    }

    @Test
    void onOffAndShadowButtonsFlipAndRelabel() {
        DayCounterConfigScreen screen = openScreen();
        // Each click lands 30,10 inside a button: first ON at 357,210, then Shadow at 357,185.
        screen.m_6375_(387, 220, 0);
        screen.m_6375_(387, 195, 0);

        assertFalse(DayCounterConfig.enabled);
        assertFalse(DayCounterConfig.showShadow);
        List<String> drawn = render(screen, 200, 200);
        assertTrue(drawn.contains("button \"OFF\" at 357,210"));
        assertTrue(drawn.contains("button \"No Shadow\" at 357,185"));
    }

    @Test
    void scaleStepsWithinItsRangeAndTakesOnlyGoodTypedValues() {
        DayCounterConfigScreen screen = openScreen();
        for (int i = 0; i < 6; i++) {
            // Six presses on - at 357,135 start from 1.0 and end held at the 0.5 floor.
            screen.m_6375_(364, 145, 0);
        }
        assertEquals(0.5f, DayCounterConfig.scale);
        assertTrue(render(screen, 200, 200).contains("field \"0.5\" at 375,135"));

        DayCounterConfig.scale = 4.95f;
        // One + step from 4.95 ends at the 5.0 top.
        screen.m_6375_(412, 145, 0);
        assertEquals(5.0f, DayCounterConfig.scale);
        assertTrue(render(screen, 200, 200).contains("field \"5.0\" at 375,135"));

        // Focuses the field at 375,135; the three backspaces then empty its 5.0.
        screen.m_6375_(388, 145, 0);
        for (int i = 0; i < 3; i++) {
            screen.m_7933_(259, 0, 0);
        }
        // 0.4 and its prefixes 0 and 0. are all below 0.5, and x is not a number, so both are
        // refused.
        type(screen, "0.4");
        assertEquals(5.0f, DayCounterConfig.scale);
        for (int i = 0; i < 3; i++) {
            screen.m_7933_(259, 0, 0);
        }
        type(screen, "x");
        assertEquals(5.0f, DayCounterConfig.scale);
        screen.m_7933_(259, 0, 0);
        type(screen, "2.5");
        assertEquals(2.5f, DayCounterConfig.scale);
    }

    @Test
    void leftDragMovesThePreviewAndKeepsItOnScreen() {
        DayCounterConfigScreen screen = openScreen();
        assertFalse(screen.m_6375_(12, 13, 1));
        assertTrue(screen.m_6375_(12, 13, 0));

        // The grab point is 2,3 inside the text at 10,10, so the drag to 102,53 puts the text at
        // 100,50. The next drag has zero deltas yet still moves it, so only the mouse position
        // counts.
        screen.m_7979_(102, 53, 0, 90, 40);
        assertEquals(100, DayCounterConfig.posX);
        assertEquals(50, DayCounterConfig.posY);
        // x is clamped to -26..417, so at least 10 px of the 36 px text stays on the 427 px
        // screen; y is clamped to 0..231, which keeps the 9 px line inside 240.
        screen.m_7979_(1000, 1000, 0, 0, 0);
        assertEquals(417, DayCounterConfig.posX);
        assertEquals(231, DayCounterConfig.posY);
        screen.m_7979_(-1000, -1000, 0, 0, 0);
        assertEquals(-26, DayCounterConfig.posX);
        assertEquals(0, DayCounterConfig.posY);

        // Releasing the right button does not end the drag; releasing the left one does.
        screen.m_6348_(0, 0, 1);
        screen.m_7979_(102, 53, 0, 0, 0);
        assertEquals(100, DayCounterConfig.posX);
        screen.m_6348_(0, 0, 0);
        screen.m_7979_(200, 200, 0, 0, 0);
        assertEquals(100, DayCounterConfig.posX);
    }

    @Test
    void resetPutsBackPositionAndScaleOnly() {
        DayCounterConfigScreen screen = openScreen();
        DayCounterConfig.enabled = false;
        DayCounterConfig.showShadow = false;
        DayCounterConfig.posX = 50;
        DayCounterConfig.posY = 60;
        DayCounterConfig.scale = 2.0f;

        // 387,170 hits Reset at 357,160.
        screen.m_6375_(387, 170, 0);

        assertEquals(10, DayCounterConfig.posX);
        assertEquals(10, DayCounterConfig.posY);
        assertEquals(1.0f, DayCounterConfig.scale);
        assertFalse(DayCounterConfig.enabled);
        assertFalse(DayCounterConfig.showShadow);
        assertTrue(render(screen, 200, 200).contains("field \"1.0\" at 375,135"));
    }

    @Test
    void saveWritesTheSettingsForTheNextLoad() {
        DayCounterConfigScreen screen = openScreen();
        DayCounterConfig.posX = 42;
        DayCounterConfig.scale = 2.5f;
        DayCounterConfig.showShadow = false;

        // 183,215 hits Save at 158,205.
        screen.m_6375_(183, 215, 0);
        assertSame(previous, mc.f_91080_);

        // Setting the fields back first proves that load() takes the values from the file.
        DayCounterConfig.posX = 10;
        DayCounterConfig.scale = 1.0f;
        DayCounterConfig.showShadow = true;
        DayCounterConfig.load();
        assertEquals(42, DayCounterConfig.posX);
        assertEquals(2.5f, DayCounterConfig.scale);
        assertFalse(DayCounterConfig.showShadow);
    }

    @Test
    void cancelEscAndCloseBringBackTheOpeningValuesUnsaved() {
        for (int way = 0; way < 3; way++) {
            DayCounterConfigScreen screen = openScreen();
            // Each pass changes every setting: on/off, shadow, one + step, and the position to
            // 100,50 by dragging.
            screen.m_6375_(387, 220, 0);
            screen.m_6375_(387, 195, 0);
            screen.m_6375_(412, 145, 0);
            screen.m_6375_(12, 13, 0);
            screen.m_7979_(102, 53, 0, 90, 40);

            if (way == 0) {
                screen.m_6375_(243, 215, 0);
            } else if (way == 1) {
                // 256 is GLFW's Escape key code, which Main also sends for esc.
                screen.m_7933_(256, 0, 0);
            } else {
                screen.m_7379_();
            }

            assertSame(way < 2 ? previous : null, mc.f_91080_);
            assertTrue(DayCounterConfig.enabled);
            assertTrue(DayCounterConfig.showShadow);
            assertEquals(1.0f, DayCounterConfig.scale);
            assertEquals(10, DayCounterConfig.posX);
            assertEquals(10, DayCounterConfig.posY);
        }
        // None of the three ways of closing wrote the settings file.
        assertFalse(Files.exists(CONFIG_FILE));
    }
}
