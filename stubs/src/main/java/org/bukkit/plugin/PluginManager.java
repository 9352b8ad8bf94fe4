/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<EventPriority, List<Map.Entry<Method, Listener>>> handlers = new EnumMap<>(EventPriority.class);

	/** Keeps each public method of the listener that is marked @EventHandler and takes one event. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterCount() == 1) {
				handlers.computeIfAbsent(handler.priority(), priority -> new ArrayList<>()).add(new SimpleEntry<>(method, listener));
			}
		}
	}

	/** Calls every handler whose parameter accepts the event, lowest priority first. */
	public void callEvent(Object event) throws ReflectiveOperationException {
		for (List<Map.Entry<Method, Listener>> list : handlers.values()) {
			for (Map.Entry<Method, Listener> handler : list) {
				if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
					handler.getKey().invoke(handler.getValue(), event);
				}
			}
		}
	}
}
