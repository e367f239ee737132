// Stand-in for Forge's net.minecraftforge.fml.common.Loader: loads a @Mod class as FML does.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.potion.Potion;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static final Set<String> LOADED_IDS = new HashSet<>();
    private static final Map<Class<?>, Object> MODS = new HashMap<>();

    static {
        // isModLoaded is true only for these two ids and for mods passed to load; Forge's Loader
        // knows every mod it found.
        LOADED_IDS.add("minecraft");
        LOADED_IDS.add("forge");
    }

    public static boolean isModLoaded(String modid) {
        return LOADED_IDS.contains(modid);
    }

    /** Host side: constructs the mod, injects its proxies, then runs preInit, the registry events and init. */
    public static Object load(Class<?> modClass, Side side) throws Exception {
        if (MODS.containsKey(modClass)) return MODS.get(modClass);
        Object mod = modClass.getConstructor().newInstance();
        MODS.put(modClass, mod);
        LOADED_IDS.add(modClass.getAnnotation(Mod.class).modid());
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy == null || !Modifier.isStatic(field.getModifiers())) continue;
            String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
            field.setAccessible(true);
            field.set(null, Class.forName(name).getConstructor().newInstance());
        }
        callHandlers(mod, new FMLPreInitializationEvent());
        // Only these three registry events are posted, and there is no postInit afterwards; Forge
        // also fires Register events for blocks, items and its other registries.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(EntityEntry.class, ForgeRegistries.ENTITIES));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Potion.class, ForgeRegistries.POTIONS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        callHandlers(mod, new FMLInitializationEvent());
        return mod;
    }

    private static void callHandlers(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterCount() == 1
                    && method.getParameterTypes()[0] == event.getClass()) {
                method.setAccessible(true);
                method.invoke(mod, event);
            }
        }
    }
}
