// Stand-in for the Bukkit API's chat event: what a player says and who receives it.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent
{
    private final Player player;
    /**
     * There is no setMessage here, unlike Bukkit's event.
     */
    private final String message;
    private final Set<Player> recipients;

    public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients)
    {
        this.player = player;
        this.message = message;
        this.recipients = recipients;
    }
    public Player getPlayer()
    {
        return player;
    }
    public String getMessage()
    {
        return message;
    }
    public String getFormat()
    {
        return "<%1$s> %2$s";
    }
    public Set<Player> getRecipients()
    {
        return recipients;
    }
}
