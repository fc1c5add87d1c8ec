// Stand-in for the Bukkit API: a plug-in whose data folder is plugins/<name from its plugin.yml>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    public void saveResource(String path,boolean replace){
        ClassLoader loader=getClass().getClassLoader();
        Map<String,Object> description=new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        File out=new File("plugins/"+description.get("name"),path);
        try(InputStream in=loader.getResourceAsStream(path)){
            // This stub skips an existing file silently when replace is false, where Bukkit logs a
            // could-not-save warning.
            if(replace||!out.exists()){
                out.getParentFile().mkdirs();
                Files.copy(in,out.toPath(),StandardCopyOption.REPLACE_EXISTING);
            }
        }catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
