// Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then reads console lines.
package server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class console implements Listener {
    private final Map<String,Player> online=new HashMap<>();
    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent e){online.values().remove(e.getPlayer());}
    public static void main(String[] args) throws Exception{
        Map<String,Object> description=new Yaml().load(console.class.getClassLoader().getResourceAsStream("plugin.yml"));
        Plugin plugin=(Plugin)Class.forName((String)description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        console server=new console();
        Bukkit.getPluginManager().registerEvents(server,plugin);
        Scanner in=new Scanner(System.in);
        while(in.hasNextLine()){
            String[] w=in.nextLine().trim().split("\\s+");
            Player p=w.length>1?server.online.get(w[1]):null;
            // The text after the name in chat and command lines is dropped, because these stub
            // events carry only the player, while Bukkit's chat and command events also carry the
            // message.
            try{
                if(w[0].equals("join")&&w.length>1&&p==null){
                    server.online.put(w[1],p=new Player(w[1],Arrays.asList(w).subList(2,w.length)));
                    call(new PlayerJoinEvent(p));
                }
                else if(w[0].equals("chat")&&p!=null) call(new AsyncPlayerChatEvent(p));
                else if(w[0].equals("command")&&p!=null) call(new PlayerCommandPreprocessEvent(p));
                else if(w[0].equals("quit")&&p!=null) call(new PlayerQuitEvent(p));
                else if(w[0].equals("wait")&&w.length==2&&w[1].matches("\\d+")) Bukkit.getScheduler().advance(Long.parseLong(w[1])*20);
                else System.out.println("usage: join NAME [PERMISSION...] | chat NAME TEXT | command NAME TEXT | quit NAME | wait SECONDS");
            }catch(RuntimeException e){
                e.printStackTrace();
            }
        }
    }
    static void call(Object event){Bukkit.getPluginManager().callEvent(event);}
}
