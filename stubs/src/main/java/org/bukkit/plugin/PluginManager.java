// Stand-in for the Bukkit API: registers listeners and hands events to their handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<Method,Listener> handlers=new LinkedHashMap<>();
    public void registerEvents(Listener listener,Plugin plugin){
        for(Method m:listener.getClass().getMethods()){
            if(m.isAnnotationPresent(EventHandler.class)) handlers.put(m,listener);
        }
    }
    // For the host: calls each handler that takes this event.
    public void callEvent(Object event){
        handlers.forEach((m,listener)->{
            if(m.getParameterTypes()[0].isInstance(event)) try{
                m.invoke(listener,event);
            }catch(ReflectiveOperationException e){
                // Handler errors propagate here; Bukkit logs them and keeps calling the rest.
                throw new RuntimeException(e);
            }
        });
    }
}
