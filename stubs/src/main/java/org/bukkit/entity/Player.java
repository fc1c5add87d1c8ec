// Stand-in for the Bukkit API: a player on the stand-in server; what reaches them is printed and kept.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerQuitEvent;

public class Player {
    public final List<String> received=new ArrayList<>();
    private final String name;
    private final List<String> permissions;
    public Player(String name,List<String> permissions){
        this.name=name;
        this.permissions=permissions;
    }
    /**
     * Only listed names count; Bukkit also applies operator status and declared defaults.
     */
    public boolean hasPermission(String permission){return permissions.contains(permission);}
    public void sendMessage(String message){
        received.add(message);
        System.out.println("["+name+"] "+message);
    }
    // A kick takes the player off the server, which fires PlayerQuitEvent.
    public void kickPlayer(String message){
        sendMessage("kicked: "+message);
        Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
    }
}
