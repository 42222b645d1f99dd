// Stand-in for the game's launcher and Forge's mod loader (see README), driven by typed commands.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class Main {
    public static void main(String[] args) throws Exception {
        // Forge's part: among the classes beside mods.toml, construct the mod, register its listeners
        URL toml = Main.class.getClassLoader().getResource("META-INF/mods.toml");
        Matcher modId = Pattern.compile("modId\\s*=\\s*\"(.*)\"").matcher(new String(toml.openStream().readAllBytes()));
        // Only the first modId is read; Forge loads every mod that mods.toml lists.
        modId.find();
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<Method> forgeBus = new ArrayList<>();
        List<Method> modBus = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId.group(1))) {
                    type.getConstructor().newInstance();
                }
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId.group(1)) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                    for (Method method : type.getMethods()) {
                        if (method.isAnnotationPresent(SubscribeEvent.class)) {
                            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).add(method);
                        }
                    }
                }
            }
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        post(modBus, keys);

        // The game's part: a world at day time 0 with a player and no screen open
        Minecraft mc = Minecraft.m_91087_();
        mc.f_91073_ = new ClientLevel();
        mc.f_91074_ = new LocalPlayer();
        mc.m_91152_(null);
        double mouseX = 0;
        double mouseY = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // One tick event per command; the real game posts a start phase and an end phase each
        // tick.
        for (String line; (line = in.readLine()) != null; post(forgeBus, new TickEvent.ClientTickEvent())) {
            String[] words = line.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "time" -> mc.f_91073_.dayTime = Long.parseLong(arg);
                case "leave" -> {
                    mc.f_91073_ = null;
                    mc.f_91074_ = null;
                }
                case "key" -> {
                    int key = arg.equals("esc") ? 256 : arg.equals("backspace") ? 259 : Character.toUpperCase(arg.charAt(0));
                    if (mc.f_91080_ != null) {
                        mc.f_91080_.m_7933_(key, 0, 0);
                    } else {
                        keys.mappings.stream().filter(mapping -> mapping.key == key).forEach(KeyMapping::click);
                    }
                }
                case "type" -> arg.chars().forEach(c -> mc.f_91080_.m_5534_((char) c, 0));
                case "click", "drag", "release" -> {
                    String[] xy = arg.split(" ");
                    double x = Double.parseDouble(xy[0]);
                    double y = Double.parseDouble(xy[1]);
                    if (words[0].equals("click")) {
                        mc.f_91080_.m_6375_(x, y, 0);
                    } else if (words[0].equals("drag")) {
                        mc.f_91080_.m_7979_(x, y, 0, x - mouseX, y - mouseY);
                    } else {
                        mc.f_91080_.m_6348_(x, y, 0);
                    }
                    mouseX = x;
                    mouseY = y;
                }
                case "frame" -> {
                    if (mc.f_91073_ != null && mc.f_91074_ != null) {
                        // One Post per frame; Forge fires Pre and Post around each HUD overlay.
                        post(forgeBus, new RenderGuiOverlayEvent.Post(new PoseStack()));
                    }
                    if (mc.f_91080_ != null) {
                        mc.f_91080_.m_86412_(new PoseStack(), (int) mouseX, (int) mouseY, 0);
                    }
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    // Calls each listener of the bus whose parameter takes the event
    private static void post(List<Method> bus, Object event) throws Exception {
        for (Method method : bus) {
            // Listeners match by parameter type, in scan order; Forge also orders them by
            // priority.
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
    }
}
