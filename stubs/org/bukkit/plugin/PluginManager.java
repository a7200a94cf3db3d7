// Stand-in for Paper's API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    // By priority, then in the order of registration.
    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
    }

    // Creates the main: class of plugin.yml, as the server does.
    public Plugin loadPlugin() throws ReflectiveOperationException {
        String main = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getMain();
        return (Plugin) Class.forName(main).getConstructor().newInstance();
    }

    public void enablePlugin(Plugin plugin) {
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        this.handlers.removeIf(handler -> handler.plugin() == plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are scanned; Paper also finds private handlers declared on the
        // listener class.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler annotation = method.getAnnotation(EventHandler.class);
            if (annotation != null) {
                method.setAccessible(true);
                this.handlers.add(new Handler(plugin, listener, method, annotation));
            }
        }
        this.handlers.sort(Comparator.comparing(handler -> handler.annotation().priority()));
    }

    // Runs the handlers that fit the event; ignoreCancelled ones only while it is not cancelled.
    public void callEvent(Event event) {
        for (Handler handler : this.handlers) {
            boolean cancelled = event instanceof Cancellable cancellable && cancellable.isCancelled();
            if (handler.method().getParameterTypes()[0].isInstance(event) && !(cancelled && handler.annotation().ignoreCancelled())) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    // A handler that throws stops the loop here, where Paper logs the error and
                    // runs the remaining handlers.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
