/*
 * Re-reads config.yml from disk and rebuilds the filter state; any sender may run it.
 */
package proj.pfilter.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import proj.pfilter.PersonalFilter;

public class ReloadCmd implements CommandExecutor
{
    private PersonalFilter main;
    public ReloadCmd(PersonalFilter main)
    {
        this.main = main;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // reloadConfig must come first, or loadConfig would read the cached in-memory config
        // again.
        main.reloadConfig();
        main.loadConfig();
        sender.sendMessage(ChatColor.GREEN + "Config reloaded!");
        return true;
    }
}
