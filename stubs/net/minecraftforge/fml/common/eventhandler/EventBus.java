// Stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventBus.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Listener> listeners = new ArrayList<>();

    public void register(Object target) {
        // Only this class's own methods are scanned, and registering twice adds the handlers
        // again; Forge also scans supertypes and ignores repeats.
        for (Method method : target.getClass().getDeclaredMethods()) {
            SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
            if (sub == null || method.getParameterCount() != 1) continue;
            method.setAccessible(true);
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType
                    ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            listeners.add(new Listener(target, method, sub, generic));
        }
    }

    public void unregister(Object target) {
        listeners.removeIf(l -> l.target == target);
    }

    /** Calls the listeners HIGHEST to LOWEST; returns whether the event ended canceled. */
    public boolean post(Event event) {
        List<Listener> snapshot = new ArrayList<>(listeners);
        snapshot.sort(Comparator.comparing(l -> l.sub.priority()));
        for (Listener l : snapshot) {
            if (!l.method.getParameterTypes()[0].isInstance(event)) continue;
            if (l.generic != null && event instanceof GenericEvent
                    && l.generic != ((GenericEvent<?>) event).getGenericType()) continue;
            if (event.isCanceled() && !l.sub.receiveCanceled()) continue;
            try {
                l.method.invoke(l.target, event);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }

    private static final class Listener {
        final Object target;
        final Method method;
        final SubscribeEvent sub;
        final Type generic;

        Listener(Object target, Method method, SubscribeEvent sub, Type generic) {
            this.target = target;
            this.method = method;
            this.sub = sub;
            this.generic = generic;
        }
    }
}
