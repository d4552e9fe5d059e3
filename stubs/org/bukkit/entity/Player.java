// Stand-in for the Bukkit API's Player: its UUID comes from its name, as on an offline-mode server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
    private final String name;

    public Player(String name)
    {
        this.name = name;
    }
    public UUID getUniqueId()
    {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }
    public String getDisplayName()
    {
        return name;
    }
    public void sendMessage(String message)
    {
        System.out.println("[to " + name + "] " + message);
    }
}
