/*
 * Tests the plug-in on the stub server: each test resets it, writes or removes the configuration
 * file and enables a new plug-in, then joins players, fires events and advances the tick clock,
 * checking every message each player has received.
 */
package me.ds1995.chatafk;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.Test;

class chatafkTest {
    static final File folder=new File("plugins/chatafk"),file=new File(folder,"configuration.yml");
    static final String warned="You will be kicked in 100 seconds if you don't type a command or message!";
    static final String kicked="kicked: You did too long no command or entered a message";

    /**
     * A null yaml leaves no file, so onEnable writes the defaults; the folder delete only works
     * once the file inside it is gone.
     */
    static void enable(String yaml) throws Exception{
        Bukkit.reset();
        file.delete();
        folder.delete();
        if(yaml!=null){
            folder.mkdirs();
            Files.writeString(file.toPath(),yaml);
        }
        new chatafk().onEnable();
    }
    static Player join(String... permissions){
        Player p=new Player("Steve",List.of(permissions));
        call(new PlayerJoinEvent(p));
        return p;
    }
    static void call(Object event){Bukkit.getPluginManager().callEvent(event);}
    /**
     * received is never cleared, so the expected list holds every message since the player was
     * made, and zero ticks only checks.
     */
    static void after(long ticks,Player p,String... received){
        Bukkit.getScheduler().advance(ticks);
        assertEquals(List.of(received),p.received);
    }

    @Test void enableWritesDefaultsKeepsEditsAndAddsMissingKeys() throws Exception{
        enable(null);
        List<String> lines=Files.readAllLines(file.toPath());
        enable("Cooldown: 30\n");
        // The edited cooldown must stay on the first line while every other default line comes
        // back unchanged and in its order.
        lines.set(0,"Cooldown: 30");
        assertEquals(lines,Files.readAllLines(file.toPath()));
    }
    @Test void silentPlayerIsWarnedThenKicked() throws Exception{
        enable(null);
        Player p=join();
        // With the defaults the warning falls at tick 10000 and the kick 2000 ticks later, the 100
        // seconds of the message at 20 ticks a second.
        after(9999,p);
        after(1,p,warned);
        after(1999,p,warned);
        after(1,p,warned,kicked);
    }
    @Test void kickWithoutWarningWhenWarningIsNotBeforeCooldown() throws Exception{
        enable("Cooldown: 10\nWarning: 10\n");
        Player p=join();
        after(199,p);
        after(1,p,kicked);
    }
    @Test void chatAndCommandRestartTheCountdown() throws Exception{
        enable(null);
        // Alex and Sam never join, yet their first chat or command at tick 9000 starts a
        // countdown, so they are warned at 19000 and kicked at 21000.
        Player p=join(),chats=new Player("Alex",List.of()),commands=new Player("Sam",List.of());
        after(9000,p);
        call(new AsyncPlayerChatEvent(p));
        call(new AsyncPlayerChatEvent(chats));
        call(new PlayerCommandPreprocessEvent(commands));
        after(9999,p);
        call(new PlayerCommandPreprocessEvent(p));
        after(9999,p);
        after(1,p,warned);
        after(0,chats,warned,kicked);
        after(0,commands,warned,kicked);
    }
    @Test void quitAndBypassPlayersAreNeverWarnedOrKicked() throws Exception{
        enable(null);
        Player quits=join(),bypass=join("chatafk.bypass");
        call(new PlayerQuitEvent(quits));
        call(new AsyncPlayerChatEvent(bypass));
        after(20000,quits);
        after(0,bypass);
    }
}
