// Stand-in for the Minecraft server: loads the plugin that plugin.yml names, then runs the chat and
// commands typed on standard input as "NAME: TEXT".
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.massivecraft.massivecore.MassiveCoreMConf;
import com.massivecraft.massivecore.event.EventMassiveCorePlayerToRecipientChat;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception
    {
        new Server().run(Arrays.asList(args).contains("massivecore"));
    }
    public PluginManager getPluginManager()
    {
        return pluginManager;
    }
    private void run(boolean massiveCore) throws Exception
    {
        if(massiveCore)
        {
            pluginManager.plugins.put("MassiveCore", () -> true);
        }
        Map<String, Map<String, ?>> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        String name = String.valueOf(description.get("name"));
        JavaPlugin plugin = (JavaPlugin)Class.forName(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugin.init(this, name);
        for(String command : description.get("commands").keySet())
        {
            plugin.commands.put(command, new Command());
        }
        plugin.onEnable();
        CommandSender console = message -> System.out.println("[to console] " + message);
        Scanner in = new Scanner(System.in, "UTF-8");
        while(in.hasNextLine())
        {
            String[] parts = in.nextLine().split(": ", 2);
            // Players exist only once they have typed a line, so only they receive chat, unlike a
            // real server, where every online player is a recipient.
            CommandSender sender = parts[0].equals("console") ? console : players.computeIfAbsent(parts[0], Player::new);
            if(parts[1].startsWith("/"))
            {
                String[] words = parts[1].substring(1).split(" ");
                plugin.getCommand(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
            else
            {
                chat((Player)sender, parts[1]);
            }
        }
        plugin.onDisable();
    }
    private void chat(Player player, String message) throws ReflectiveOperationException
    {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(players.values()));
        pluginManager.callEvent(event);
        for(Player recipient : event.getRecipients())
        {
            EventMassiveCorePlayerToRecipientChat copy = new EventMassiveCorePlayerToRecipientChat(recipient, event.getMessage());
            if(pluginManager.getPlugin("MassiveCore") != null && MassiveCoreMConf.get().recipientChatEventEnabled)
            {
                pluginManager.callEvent(copy);
            }
            recipient.sendMessage(String.format(event.getFormat(), player.getDisplayName(), copy.getMessage()));
        }
    }
}
