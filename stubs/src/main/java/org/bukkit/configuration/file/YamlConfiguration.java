// Stand-in for the Bukkit API: top-level keys of a YAML file, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private final Map<String,Object> values=new LinkedHashMap<>();
    public static YamlConfiguration loadConfiguration(File file){
        YamlConfiguration yaml=new YamlConfiguration();
        try(var in=Files.newBufferedReader(file.toPath())){
            Map<String,Object> map=new Yaml().load(in);
            if(map!=null) yaml.values.putAll(map);
        }catch(IOException e){
            e.printStackTrace();
        }
        return yaml;
    }
    public boolean contains(String key){return values.containsKey(key);}
    public int getInt(String key){return values.get(key) instanceof Number n?n.intValue():0;}
    public String getString(String key){return values.containsKey(key)?String.valueOf(values.get(key)):null;}
    public void set(String key,Object value){values.put(key,value);}
    /**
     * Unlike Bukkit, whose save creates missing parent folders first, this stub writes straight to
     * the file, so its folder must already exist.
     */
    public void save(File file) throws IOException{
        DumperOptions options=new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        options.setSplitLines(false);
        try(var out=Files.newBufferedWriter(file.toPath())){
            new Yaml(options).dump(values,out);
        }
    }
}
