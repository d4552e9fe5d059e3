// Stand-in for the Bukkit API's ChatColor: the colours that the plugin uses.
package org.bukkit;

public enum ChatColor
{
    GREEN, RED;

    public String toString()
    {
        return this == GREEN ? "§a" : "§c";
    }
}
