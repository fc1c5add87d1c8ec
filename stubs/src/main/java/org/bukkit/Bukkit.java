// Stand-in for the Bukkit API: the server's plug-in manager and scheduler.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static PluginManager manager;
    private static BukkitScheduler scheduler;
    static{reset();}
    public static PluginManager getPluginManager(){return manager;}
    public static BukkitScheduler getScheduler(){return scheduler;}
    // For the host: a fresh server with no listeners and no tasks.
    public static void reset(){
        manager=new PluginManager();
        scheduler=new BukkitScheduler();
    }
}
