// Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile {
	private final YamlConfiguration yml;

	/**
	 * Missing name, version or main give null; Bukkit throws instead.
	 */
	public PluginDescriptionFile(InputStream stream){ yml = YamlConfiguration.loadConfiguration(new InputStreamReader(stream)); }
	public String getName(){ return yml.getString("name"); }
	public String getVersion(){ return yml.getString("version"); }
	public String getMain(){ return yml.getString("main"); }
	public boolean hasCommand(String name){ return yml.contains("commands." + name); }
}
