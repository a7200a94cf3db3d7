// Stand-in for Paper's API.
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Can be constructed directly, unlike Paper's, which requires its plugin class loader.
 */
public abstract class JavaPlugin implements Plugin {

    @Override
    public String getName() {
        return new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml")).getName();
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
