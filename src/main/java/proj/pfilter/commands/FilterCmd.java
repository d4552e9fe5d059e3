/*
 * Flips the calling player's personal filter and reports the new state in green or red.
 */
package proj.pfilter.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import proj.pfilter.PersonalFilter;

public class FilterCmd implements CommandExecutor
{
    private PersonalFilter main;
    
    public FilterCmd(PersonalFilter mainclass)
    {
        main = mainclass;
    }
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Returns true even when rejecting, so Bukkit does not also print the command usage.
        if(!(sender instanceof Player))
        {
            sender.sendMessage("You are unable to use this command.");
            return true;
        }
        
        Player player = (Player)sender;
        // Holds the new state, the inverse of the current one.
        boolean isEnabled = !main.isFilterEnabled(player);
        main.setFilterEnabled(player, isEnabled);
        player.sendMessage((isEnabled ? ChatColor.GREEN : ChatColor.RED) + "Personal Filter " + (isEnabled ? "Enabled" : "Disabled") + "!");
        return true;
    }
}
