/*
 * Used when the MassiveCore hook is not: the message is filtered once per event, recipients with
 * the filter on are taken out of the broadcast and sent the censored line themselves, and the rest
 * get the original through the normal broadcast.
 */
package proj.pfilter.listeners;

import java.util.Iterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import proj.pfilter.PersonalFilter;

public class FilterChatListener implements Listener
{
    private PersonalFilter main;
    
    public FilterChatListener(PersonalFilter plugin)
    {
        main = plugin;
    }
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onChat(AsyncPlayerChatEvent e)
    {
        // Computed once, however many recipients have the filter on.
        final String censoredStr = main.filterMessage(e.getMessage());
        final String format = e.getFormat();
        // Recipients with the filter on get the censored message directly instead of the original
        Iterator<Player> iter = e.getRecipients().iterator();
        while(iter.hasNext())
        {
            Player p = iter.next();
            if(main.isFilterEnabled(p))
            {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the set.
                iter.remove();
                // Fills the event's format with the sender's display name and the censored text,
                // mirroring how the server renders the broadcast line.
                p.sendMessage(String.format(format, e.getPlayer().getDisplayName(), censoredStr));
            }
        }
    }
}
