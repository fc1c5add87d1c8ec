/*
 * Kicks the player with the configured message and removes their map entry, so a later quit finds
 * nothing to cancel.
 */
package me.ds1995.chatafk.tasks;

import me.ds1995.chatafk.chatafk;

import org.bukkit.entity.Player;

public class bantask implements Runnable {
    public Player player;
    public bantask(Player player1){
        player=player1;
    }
    @Override
    public void run() {
        player.kickPlayer(chatafk.banmessage);
        chatafk.tasks.remove(player);
    }
}
