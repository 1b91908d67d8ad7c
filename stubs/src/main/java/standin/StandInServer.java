// Stand-in for the Minecraft server, and for the Synergy verification server, which refuses all.
package standin;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Vector;

import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class StandInServer {

	// Enables the plug-in of plugin.yml, and disables it at the end of input.
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%1$tT %4$s]: %5$s%6$s%n");
		startVerification();
		Plugin plugin = (Plugin) Class.forName(new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml")).getMain()).newInstance();
		Bukkit.getPluginManager().enablePlugin(plugin);
		while(System.in.read() != -1){}
		Bukkit.getPluginManager().disablePlugin(plugin);
		System.exit(0);
	}

	// Answers "false" on localhost, where the HTTP proxy points; returns the requests.
	public static List<String> startVerification() throws Exception {
		List<String> requests = new Vector<String>();
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		http.createContext("/", exchange -> {
			requests.add(exchange.getRequestURI().toString());
			Bukkit.getLogger().info("Verification stand-in refuses " + exchange.getRequestURI());
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("false".getBytes());
			exchange.close();
		});
		http.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + http.getAddress().getPort());
		return requests;
	}
}
