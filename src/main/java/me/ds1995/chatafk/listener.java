/*
 * Tracks each player's idle time with one scheduled task per player. Joining starts the timer, and
 * chat or a command cancels the pending task and starts a fresh one. Quitting cancels the task and
 * drops the entry. Players with the bypass permission never get a task. The timer runs the warning
 * task when warnings are on, or the kick task straight away when they are off.
 */
package me.ds1995.chatafk;

import me.ds1995.chatafk.tasks.bantask;
import me.ds1995.chatafk.tasks.warningtask;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class listener implements Listener {
    public chatafk plugin;
    public listener(chatafk plugin){
        this.plugin=plugin;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e){
        if(!e.getPlayer().hasPermission("chatafk.bypass")) {
            if(chatafk.warningenabled){
                System.out.println(true);
                // The warning task schedules the kick itself for the remaining between ticks, so
                // the total idle time still equals cooldown.
                int task=Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,new warningtask(e.getPlayer(),plugin),chatafk.warning);
                chatafk.tasks.put(e.getPlayer(),task);
            }
            else{
                System.out.println(false);
            // With warnings off, the kick fires after the full cooldown.
            int task = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.cooldown);
                chatafk.tasks.put(e.getPlayer(), task);
        }}
    }
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){
        // Players who never had a task, such as bypass holders, have no entry, so nothing is
        // cancelled.
        if(chatafk.tasks.containsKey(e.getPlayer())) {
            Bukkit.getScheduler().cancelTask(chatafk.tasks.get(e.getPlayer()));
            chatafk.tasks.remove(e.getPlayer());
        }
    }
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e){
        if(!e.getPlayer().hasPermission("chatafk.bypass")) {
            // Chat comes off the main thread; the map is handled on it.
            Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,()->{
                Integer old = chatafk.tasks.get(e.getPlayer());
                // The old task must be cancelled before it is replaced, or it would still warn or
                // kick a player who is active. A null value means no entry exists.
                if(old!=null) Bukkit.getScheduler().cancelTask(old);
                if(chatafk.warningenabled){
                    int task=Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,new warningtask(e.getPlayer(),plugin),chatafk.warning);
                    chatafk.tasks.put(e.getPlayer(),task);
                }
                else {
                    int task = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.cooldown);
                    chatafk.tasks.put(e.getPlayer(), task);
                }
            },0);
        }
    }
    @EventHandler
    public void onPlayerCommand(PlayerCommandPreprocessEvent e){
        if(!e.getPlayer().hasPermission("chatafk.bypass")) {
            // This is the same reset as for chat, but done directly here instead of through a
            // scheduled task.
            Integer old = chatafk.tasks.get(e.getPlayer());
            if(old!=null) Bukkit.getScheduler().cancelTask(old);
            if(chatafk.warningenabled){
                int task=Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,new warningtask(e.getPlayer(),plugin),chatafk.warning);
                chatafk.tasks.put(e.getPlayer(),task);
            }
            else {
                int task = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new bantask(e.getPlayer()), chatafk.cooldown);
                chatafk.tasks.put(e.getPlayer(), task);
            }
        }
    }
}
