// Stand-in for NeoForge's mod loader (host loader): does NeoForge's part in loading the mod found
// beside META-INF/neoforge.mods.toml, and no more: builds the mod bus, constructs the @Mod class,
// registers @EventBusSubscriber classes, fires the registry events, loads the configs, on the
// client fires the renderer event, and builds the creative tabs' contents.
package net.neoforged.fml.loading;

import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import com.sammy.malum.registry.common.MalumSpiritRiteTypes;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
    /** Where config files live, as the game directory's config folder. */
    public static final Path CONFIG_DIR = Path.of(System.getProperty("gaze.configDir", "run/config"));
    private static ModContainer container;

    /** Loads the mod once per JVM and returns its container. */
    public static synchronized ModContainer start(Dist dist) throws Exception {
        if (container != null) return container;
        List<Class<?>> classes = scanModClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class"));
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer mod = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod);
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.registries()) modBus.post(new RegisterEvent(registry));
        for (ModConfig config : mod.getConfigs()) {
            config.spec().load(CONFIG_DIR.resolve(config.fileName()));
            modBus.post(new ModConfigEvent.Loading(config));
        }
        if (dist == Dist.CLIENT) modBus.post(new EntityRenderersEvent.RegisterRenderers());
        for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        container = mod;
        return mod;
    }

    /** Rereads the config files after a user edits them, as the host's file watcher does. */
    public static synchronized void reloadConfigs() throws Exception {
        for (ModConfig config : container.getConfigs()) {
            config.spec().load(CONFIG_DIR.resolve(config.fileName()));
            container.getEventBus().post(new ModConfigEvent.Reloading(config));
        }
    }

    private static List<Class<?>> scanModClasses() throws Exception {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/neoforge.mods.toml on the class path");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        if (!Files.isDirectory(root)) root = FileSystems.newFileSystem(root).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** Starts the mod (CLIENT unless DEDICATED_SERVER is given) and prints what it registered, and
     * how many rites Malum's rite list then holds. */
    public static void main(String[] args) throws Exception {
        String modId = start(args.length > 0 ? Dist.valueOf(args[0]) : Dist.CLIENT).getModId();
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            for (ResourceLocation id : registry.keySet()) {
                if (!id.getNamespace().equals(modId)) continue;
                System.out.println(registry.key().location().getPath() + " " + id);
                if (registry.get(id) instanceof CreativeModeTab tab) {
                    System.out.println("  icon " + tab.getIconItem() + ", lists " + tab.getDisplayItems());
                }
            }
        }
        System.out.println("rites in Malum's rite list: " + MalumSpiritRiteTypes.RITES.size());
    }
}
