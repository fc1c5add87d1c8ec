// Stand-in for the Bukkit API: runs delayed tasks on a tick clock that the host advances.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private record task(long due,Runnable run){}
    private final TreeMap<Integer,task> tasks=new TreeMap<>();
    private long now;
    private int next;
    /**
     * The plugin argument is ignored; Bukkit rejects a null or disabled plugin.
     */
    public int scheduleSyncDelayedTask(Plugin plugin,Runnable run,long delay){
        tasks.put(++next,new task(now+delay,run));
        return next;
    }
    public void cancelTask(int id){tasks.remove(id);}
    // For the host: lets ticks pass, running each task that falls due.
    public void advance(long ticks){
        for(long end=now+ticks;now<end;){
            now++;
            for(int id:new ArrayList<>(tasks.keySet())){
                task t=tasks.get(id);
                if(t!=null&&t.due<=now){
                    tasks.remove(id);
                    t.run.run();
                }
            }
        }
    }
}
