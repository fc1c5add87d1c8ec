/*
 * Loads the idle-kick settings from a YAML file into static fields that the listener and the tasks
 * read, then registers the listener when the plugin is enabled. Every time setting is read in
 * seconds and kept in ticks (20 per second). The shared tasks map holds each tracked player's one
 * pending task id.
 */
package me.ds1995.chatafk;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class chatafk extends JavaPlugin {
    /**
     * Every reschedule overwrites the player's entry, so the map only ever holds the latest task
     * id.
     */
    public static HashMap<Player,Integer> tasks=new HashMap<Player, Integer>();
    public static int cooldown;
    public static int warning;
    public static int between;
    public static boolean warningenabled;
    public static String banmessage;
    public static String warningmessage;

    public void onEnable(){
        config();
        Bukkit.getPluginManager().registerEvents(new listener(this),this);
    }
    private void config(){
        // The bundled configuration.yml is copied out only when no file exists yet, so user edits
        // are kept.
        if(!new File("plugins/chatafk/configuration.yml").exists()){
            saveResource("configuration.yml",true);
        }
        YamlConfiguration yaml=YamlConfiguration.loadConfiguration(new File("plugins/chatafk/configuration.yml"));
        if(yaml.contains("Cooldown")){
           cooldown=yaml.getInt("Cooldown");
            // seconds to ticks
            cooldown*=20;
        }
        else{
            yaml.set("Cooldown",600);
            // The default of 600 seconds becomes 12000 ticks (600 × 20).
            cooldown=12000;
        }

        if(yaml.contains("Warning")){
            warning=yaml.getInt("Warning");
            warning*=20;
        }
        else{
            yaml.set("Warning",500);
            // The default of 500 seconds becomes 10000 ticks.
            warning=10000;
        }
        System.out.println(warning);
        System.out.println(cooldown);
        // A warning at or after the kick time is skipped. For example, Warning 700 and Cooldown
        // 600 turn off the warning and leave between unchanged.
        if(warning>=cooldown){
            warningenabled=false;
        }
        else{
            // With the defaults, 12000 − 10000 = 2000 ticks, so the kick comes 100 seconds after
            // the warning.
            between=cooldown-warning;
            warningenabled=true;
        }
        if(yaml.contains("Banmessage")){
            banmessage=yaml.getString("Banmessage");
        }
        else{
            yaml.set("Banmessage","You did too long no command or entered a message");
            banmessage="You did too long no command or entered a message";
        }
        if(yaml.contains("Warning message")){
            warningmessage=yaml.getString("Warning message");
        }
        else{
            yaml.set("Warning message","You will be kicked in {seconds} seconds if you don't type a command or message!");
            warningmessage="You will be kicked in {seconds} seconds if you don't type a command or message!";
        }
        try {
            // Saving writes back any defaults set above, so the file shows every key. A failed
            // save is only printed, and the loaded values stay in use.
            yaml.save(new File("plugins/chatafk/configuration.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
