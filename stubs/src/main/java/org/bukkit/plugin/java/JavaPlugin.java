// Stand-in for Bukkit's JavaPlugin: plugin.yml, config.yml defaults, config in plugins/<name>/.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Level;

import org.bspfsystems.yamlconfiguration.file.FileConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Read here by the class itself at construction; in Bukkit the plugin loader supplies it.
	 */
	private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
	private final File configFile = new File("plugins/" + getName(), "config.yml");
	private YamlConfiguration config;
	private boolean enabled;

	public void onEnable(){}
	public void onDisable(){}
	public String getName(){ return description.getName(); }
	public PluginDescriptionFile getDescription(){ return description; }
	public boolean isEnabled(){ return enabled; }
	/**
	 * A new object each call here; Bukkit returns the command registered for the plugin.
	 */
	public PluginCommand getCommand(String name){ return description.hasCommand(name) ? new PluginCommand() : null; }

	public final void setEnabled(boolean enabled){
		if(this.enabled != enabled){
			this.enabled = enabled;
			try {
				if(enabled){
					onEnable();
				} else {
					onDisable();
				}
			} catch(Throwable e){
				Bukkit.getLogger().log(Level.SEVERE, "Error in " + getName(), e);
			}
		}
	}

	public FileConfiguration getConfig(){
		if(config == null){
			config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))));
		}
		return config;
	}

	public void saveConfig(){
		configFile.getParentFile().mkdirs();
		try {
			getConfig().save(configFile);
		} catch(IOException e){
			Bukkit.getLogger().log(Level.SEVERE, "Could not save " + configFile, e);
		}
	}
}
