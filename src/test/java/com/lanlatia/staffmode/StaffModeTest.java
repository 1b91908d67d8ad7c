package com.lanlatia.staffmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlatia.staffmode.commands.StaffMode;
import com.lanlatia.staffmode.listeners.Interact;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;

public class StaffModeTest {
	/**
	 * JUnit builds a new instance per test, so plugin and players start fresh; only staff holds
	 * staffmode.staff.
	 */
	Main plugin = new Main();
	StaffMode command = new StaffMode(plugin);
	Interact listener = new Interact(plugin);
	Player staff = new Player("Staff", "staffmode.staff");
	Player other = new Player("Other");

	@Before
	public void online(){
		Bukkit.getOnlinePlayers().clear();
		Bukkit.getOnlinePlayers().addAll(Arrays.asList(staff, other));
	}

	void sm(CommandSender sender){
		command.onCommand(sender, plugin.getCommand("sm"), "sm", new String[0]);
	}

	/**
	 * Returns every message after sm's "Staff mode on.", so a use that sends nothing yields "[]".
	 */
	String use(int slot, Entity clicked){
		staff.heldSlot = slot;
		listener.onPlayerInteract(new PlayerInteractEntityEvent(staff, clicked));
		listener.onItemInteract(new PlayerInteractEvent(staff));
		return staff.messages.subList(1, staff.messages.size()).toString();
	}

	@Test
	public void startRefusedOrUnansweredAndStopDisconnects() throws Exception {
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "1");
		Bukkit.getPluginManager().enablePlugin(plugin);
		assertFalse(plugin.isEnabled());
		// assertTrue makes this also check that the refused enable wrote config.yml.
		assertTrue(new File("plugins/StaffMode/config.yml").delete());
		List<String> got = StandInServer.startVerification();
		// setEnabled ignores calls that leave the flag unchanged, so this enable reaches onEnable
		// only because the first one left the plugin disabled.
		Bukkit.getPluginManager().enablePlugin(plugin);
		assertFalse(plugin.isEnabled());
		assertTrue(got.get(0).matches(".*/sv\\.php\\?spigot_v=\\S+&plugin=StaffMode&plugin_v=1\\.0"));
		assertTrue(got.get(1).contains("sv.php?task=disconnect&"));
	}

	@Test
	public void smSwapsInventoryBothWays(){
		ItemStack own = new ItemStack(Material.BOOK);
		staff.getInventory().setItem(20, own);
		sm(staff);
		ItemStack[] tools = staff.getInventory().getContents();
		assertEquals("\u00a7bCompass", tools[0].getItemMeta().getDisplayName());
		assertTrue(tools[20] == null && staff.gameMode == GameMode.CREATIVE);
		sm(staff);
		assertEquals(own, staff.getInventory().getContents()[20]);
		assertEquals(GameMode.SURVIVAL, staff.gameMode);
	}

	@Test
	public void clickCancelledInStaffModeOnly(){
		sm(staff);
		InventoryClickEvent click = new InventoryClickEvent(staff), free = new InventoryClickEvent(other);
		listener.onInvClick(click);
		listener.onInvClick(free);
		assertTrue(click.isCancelled() && !free.isCancelled());
	}

	@Test
	public void bookOpensInventory(){
		sm(staff);
		assertEquals("[\u00a7bOpening inventory.]", use(1, other));
		assertEquals(other.getInventory(), staff.openInventory);
	}

	@Test
	public void skullListsStaff(){
		sm(staff);
		assertEquals("[\u00a7bStaff online:, \u00a77Staff, \u00a7b---]", use(4, other));
	}

	@Test
	public void fireworkTeleports(){
		other.x = 5;
		sm(staff);
		assertEquals("[\u00a7bTeleported to \u00a7fOther]", use(5, other));
		assertEquals(5, staff.x, 0);
	}

	@Test
	public void noSavedInventory(){
		plugin.returnSavedInventory(staff);
		assertEquals("[\u00a7cYou don't have a saved inventory.]", staff.messages.toString());
	}

	@Test
	public void refusedOrWithoutTargetNothingHappens(){
		// A method reference is a sender but not a Player, so other gets the players-only error,
		// then the permission error.
		sm(other::sendMessage);
		sm(other);
		assertTrue(other.messages.size() == 2 && plugin.staffmode.isEmpty());
		// Other is offline and the targets are bare entities; the final "[]" shows that none of
		// the three uses sent anything.
		Bukkit.getOnlinePlayers().remove(other);
		sm(staff);
		use(5, new Entity());
		use(1, new Entity());
		assertEquals("[]", use(7, new Entity()));
	}
}
