// Stand-in for the Bukkit API's ConfigurationSection: the keys and values of a YAML map, in file order.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;

public class ConfigurationSection
{
    private final Map<String, Object> values;

    public ConfigurationSection(Map<String, Object> values)
    {
        this.values = values;
    }
    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(values.get(path));
    }
    public List<String> getStringList(String path)
    {
        // A missing key gives null here, unlike Bukkit, which returns an empty list.
        return (List<String>)values.get(path);
    }
    public ConfigurationSection getConfigurationSection(String path)
    {
        Object value = values.get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>)value) : null;
    }
    public Map<String, Object> getValues(boolean deep)
    {
        return values;
    }
    public void set(String path, Object value)
    {
        values.put(path, value);
    }
}
