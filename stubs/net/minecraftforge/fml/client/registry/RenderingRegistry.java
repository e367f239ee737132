// Stand-in for Forge's net.minecraftforge.fml.client.registry.RenderingRegistry: keeps the factories.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<?>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass,
            IRenderFactory<? super T> factory) {
        FACTORIES.put(entityClass, factory);
    }

    /** Host side: builds the renderer registered for the class, or null. */
    public static Render<?> createRenderer(Class<?> entityClass, RenderManager manager) {
        IRenderFactory<?> factory = FACTORIES.get(entityClass);
        return factory == null ? null : factory.createRenderFor(manager);
    }
}
