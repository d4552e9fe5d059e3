// Stand-in for the Bukkit API's JavaPlugin: its config is plugins/NAME/config.yml, read with SnakeYAML.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin
{
    public final Map<String, Command> commands = new HashMap<>();
    private Server server;
    private String name;
    private Path configFile;
    private ConfigurationSection config;

    public void init(Server server, String name)
    {
        this.server = server;
        this.name = name;
        configFile = Paths.get("plugins", name, "config.yml");
    }
    public boolean isEnabled()
    {
        // Always true here, unlike Bukkit, where it reports whether the plugin is actually
        // enabled.
        return true;
    }
    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer()
    {
        return server;
    }
    public Logger getLogger()
    {
        return Logger.getLogger(name);
    }
    public Command getCommand(String name)
    {
        return commands.get(name);
    }
    public void saveDefaultConfig()
    {
        try
        {
            if(!Files.exists(configFile))
            {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
    public ConfigurationSection getConfig()
    {
        if(config == null)
        {
            reloadConfig();
        }
        return config;
    }
    public void reloadConfig()
    {
        // A missing file throws here and no defaults are merged, unlike Bukkit, which loads an
        // empty config backed by the bundled config.yml defaults.
        try(Reader reader = Files.newBufferedReader(configFile))
        {
            config = new ConfigurationSection(new Yaml().load(reader));
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
    public void saveConfig()
    {
        try(Writer writer = Files.newBufferedWriter(configFile))
        {
            new Yaml().dump(config.getValues(false), writer);
        }
        catch(IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
