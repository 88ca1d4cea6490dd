// Stand-in for Forge's mod loading: finds each mod by its META-INF/mods.toml, constructs it and fires its events.
package net.minecraftforge.fml.javafmlmod;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class ModLoader {
    private static boolean loaded;

    // Runs once per process, as a client with an integrated server.
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        List<Object> vanilla = List.of(Items.f_41852_, Blocks.f_50016_, Minecraft.m_91087_());
        List<IEventBus> modBuses = new ArrayList<>();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String toml;
                try (InputStream in = modsToml.openStream()) {
                    toml = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                List<Class<?>> classes = scan(modsToml.toURI(), loader);
                // Takes only the modId of each [[mods]] table, by pattern, and loads mods in file
                // order, unlike Forge, which parses the whole TOML and orders mods by their
                // dependencies.
                for (String table : toml.split("\\[\\[")) {
                    Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(table);
                    if (table.startsWith("mods]]") && modId.find()) modBuses.add(construct(modId.group(1), classes));
                }
            }
            for (ForgeRegistry<?> registry : ForgeRegistries.ORDER)
                for (IEventBus bus : modBuses) bus.post(new RegistryEvent.Register<>(registry));
            // Posts each event to one mod after another on this thread, whereas Forge dispatches
            // setup events to mods in parallel on worker threads.
            for (Event event : List.of(new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent()))
                for (IEventBus bus : modBuses) bus.post(event);
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Loading the mods failed", e);
        }
    }

    // The classes beside the mods.toml, in its folder or jar.
    private static List<Class<?>> scan(URI modsToml, ClassLoader loader) throws IOException, ClassNotFoundException {
        Path root = modsToml.getScheme().equals("jar") ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/") : Path.of(modsToml).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class"))
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.').replace('\\', '.'), false, loader));
            }
        }
        return classes;
    }

    private static IEventBus construct(String modId, List<Class<?>> classes) throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) type.getDeclaredConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        return modBus;
    }
}
