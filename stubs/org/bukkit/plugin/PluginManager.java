// Stand-in for the Bukkit API's PluginManager: hands each event to the handlers that take it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager
{
    public final Map<String, Plugin> plugins = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name)
    {
        return plugins.get(name);
    }
    public void registerEvents(Listener listener, Plugin plugin)
    {
        listeners.add(listener);
    }
    public void callEvent(Object event) throws ReflectiveOperationException
    {
        for(Listener listener : listeners)
        {
            for(Method method : listener.getClass().getMethods())
            {
                // Priority is ignored here and handlers run in registration order, unlike Bukkit,
                // which runs them by priority.
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
