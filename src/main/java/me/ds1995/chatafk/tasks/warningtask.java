/*
 * Sends the warning, then schedules the kick for the remaining between ticks and stores its id in
 * place of its own. Because of that, activity or quitting can still cancel the kick.
 */
package me.ds1995.chatafk.tasks;

import me.ds1995.chatafk.chatafk;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class warningtask implements Runnable {
    public Player player;
    public chatafk plugin;
    public warningtask(Player player1,chatafk plugin){
        player=player1;
        this.plugin=plugin;
    }

    @Override
    public void run() {
        String message=chatafk.warningmessage;
        if(message.contains("{seconds}")){
            // Dividing by 20 turns ticks into whole seconds, so the default 2000 ticks shows as
            // 100.
            message=message.replace("{seconds}",Integer.toString(chatafk.between/20));
        }
        player.sendMessage(message);
        int task=Bukkit.getScheduler().scheduleSyncDelayedTask(plugin,new bantask(player),chatafk.between);
        chatafk.tasks.put(player,task);
    }
}
