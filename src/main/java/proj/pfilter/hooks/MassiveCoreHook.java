/*
 * Detects whether MassiveCore is loaded and its per-recipient chat event is switched on; if so,
 * this listener rewrites each recipient's own copy of a message when that recipient has the filter
 * enabled.
 */
package proj.pfilter.hooks;

import com.massivecraft.massivecore.MassiveCoreMConf;
import com.massivecraft.massivecore.event.EventMassiveCorePlayerToRecipientChat;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;

import proj.pfilter.PersonalFilter;

public class MassiveCoreHook implements Listener
{
    private boolean massiveCoreEnabled;
    private PersonalFilter main;
    
    public MassiveCoreHook(PersonalFilter main)
    {
        this.main = main;
        Plugin plugin = main.getServer().getPluginManager().getPlugin("MassiveCore");
        // Checked once at construction, so enabling MassiveCore later is not seen.
        massiveCoreEnabled = plugin != null && plugin.isEnabled();
    }
    public boolean isEnabled()
    {
        // The && reads MassiveCoreMConf only when the plugin was found and enabled.
        if(massiveCoreEnabled && MassiveCoreMConf.get().recipientChatEventEnabled)
        {
            return true;
        }
        return false;
    }
    @EventHandler
    public void onReceiveChat(EventMassiveCorePlayerToRecipientChat e)
    {
        // Non-player recipients keep the original message.
        if(!(e.getRecipient() instanceof Player))
        {
            return;
        }
        if(main.isFilterEnabled((Player)e.getRecipient()))
        {
            e.setMessage(main.filterMessage(e.getMessage()));
        }
    }
}
