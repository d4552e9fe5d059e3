/*
 * Loads a default filter setting, a set of player UUIDs whose setting is flipped, and regex-keyed
 * rules from config.yml, then registers exactly one chat listener: the MassiveCore per-recipient
 * hook if it is usable, otherwise the async chat listener. Both listeners ask isFilterEnabled per
 * recipient and call filterMessage, while the commands change the setting or reload the config.
 * The UUID set is written back under the same key on disable, so it survives restarts.
 */
package proj.pfilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import proj.pfilter.commands.FilterCmd;
import proj.pfilter.commands.ReloadCmd;
import proj.pfilter.hooks.MassiveCoreHook;
import proj.pfilter.listeners.FilterChatListener;

public class PersonalFilter extends JavaPlugin
{
    // Players whose filter setting differs from the configured default
    private Set<UUID>   filterToggled;
    private List<Rule>  rules;
    /**
     * Used for both reading in loadConfig and writing in onDisable, so the saved list is the one
     * read back.
     */
    private final String    CONFIG_SECTION = "filterToggled";
    private boolean         defaultValue;
    
    public void onEnable()
    {
        // Must run before loadConfig so a fresh server has the bundled config.yml written before
        // any key is read.
        saveDefaultConfig();
        loadConfig();
        MassiveCoreHook massiveCoreHook = new MassiveCoreHook(this);
        if(massiveCoreHook.isEnabled())
        {
            getLogger().info("The MassiveCore hook has been enabled!");
            getServer().getPluginManager().registerEvents(massiveCoreHook, this);
        }
        else
        {
            getServer().getPluginManager().registerEvents(new FilterChatListener(this), this);
        }
        getCommand("pfilter").setExecutor(new FilterCmd(this));
        getCommand("pf-reload").setExecutor(new ReloadCmd(this));
    }
    /**
     * Runs every rule's apply in list order, each on the previous output, so a later rule sees
     * text produced by an earlier one; with no rules the input comes back unchanged.
     */
    public String filterMessage(String msg)
    {
        String censoredMsg = msg;
        for(Rule rule : getRules())
        {
            censoredMsg = rule.apply(censoredMsg);
        }
        return censoredMsg;
    }
    /**
     * Called at enable and by the reload command; each call builds new collections, so toggles
     * made in memory since the last onDisable save are replaced by what the file holds.
     */
    public void loadConfig()
    {
        defaultValue = getConfig().getBoolean("defaultFilterValue");
        List<String> configFilterSet = getConfig().getStringList(CONFIG_SECTION);
        // A concurrent set, since the async chat listener reads it off the main thread while
        // commands write to it.
        filterToggled = ConcurrentHashMap.newKeySet(configFilterSet.size());
        for(String filteredPlayer : configFilterSet)
        {
            // A malformed entry makes UUID.fromString throw, which stops the load before the rules
            // are read.
            filterToggled.add(UUID.fromString(filteredPlayer));
        }
        ConfigurationSection rulesSection = getConfig().getConfigurationSection("rules");
        if(rulesSection == null)
        {
            rules = Collections.emptyList();
            return;
        }
        // Keys are regexes compiled case-insensitively and values are the rule text;
        // getValues(false) takes only direct children, and an invalid regex throws
        // PatternSyntaxException.
        Map<String, String> configRules = (Map) rulesSection.getValues(false);
        rules = new ArrayList<>(configRules.size());
        for(Map.Entry<String, String> configRule : configRules.entrySet())
        {
            rules.add(new Rule(Pattern.compile(configRule.getKey(), Pattern.CASE_INSENSITIVE), configRule.getValue()));
        }
    }
    public void onDisable()
    {
        List<String> configFiltered = new ArrayList<>(filterToggled.size());
        for(UUID uuid : filterToggled)
        {
            configFiltered.add(uuid.toString());
        }
        getConfig().set(CONFIG_SECTION, configFiltered);
        saveConfig();
    }
    /**
     * Membership flips the default: with default true, a listed player gets false and an unlisted
     * one true.
     */
    public boolean isFilterEnabled(Player player)
    {
        if(filterToggled.contains(player.getUniqueId()))
        {
            return !defaultValue;
        }
        else
        {
            return defaultValue;
        }
    }
    /**
     * Keeps the set minimal: choosing the default removes the entry. With default false, enabling
     * adds the UUID and disabling removes it.
     */
    public void setFilterEnabled(Player player, boolean enabled)
    {
        if(enabled == defaultValue)
        {
            filterToggled.remove(player.getUniqueId());
        }
        else 
        {
            filterToggled.add(player.getUniqueId());
        }
    }
    public List<Rule> getRules()
    {
        return rules;
    }
}
