/*
 * Drives the plug-in's commands through PluginTestBase: each test starts it with enable, as an op
 * player or not, feeds lines with run, compares what was printed, then reads config.yml back from
 * the temporary plugins folder to see what was kept. A line with a leading slash comes from the
 * player and one without from the console, and a false result from the plug-in makes the server
 * print the command's usage line, which is why usage strings sit inside the expected text.
 */
package me.bradatix.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ItemLoreDropperTest extends PluginTestBase {

	private static final String TOO_LARGE = ChatColor.YELLOW + "Input number is too large!";

	@Test
	void setmobdropStoresChancesUpTo100() throws Exception {
		enable(true);
		// Traced: skeleton 40 and creeper 100 each give Chance set, zombie 101 is refused as too
		// large, and the unknown mob dragon gives Invalid input followed by the usage line.
		String shown = run("/setmobdrop skeleton 40", "/setmobdrop creeper 100", "/setmobdrop zombie 101", "/setmobdrop dragon 5");
		assertTrue(shown.startsWith(ChatColor.YELLOW + "Chance set.\n" + ChatColor.YELLOW + "Chance set.\n" + TOO_LARGE));
		assertTrue(shown.contains(ChatColor.YELLOW + "Invalid input!\n/setmobdrop <mob> <percent>"));
		assertEquals(40, savedConfig().getInt("Chance.skeleton"));
		assertEquals(100, savedConfig().getInt("Chance.creeper"));
		// The refused 101 leaves no zombie key, and the Chance section exists only because the two
		// valid values were saved.
		assertFalse(savedConfig().getConfigurationSection("Chance").getValues(false).containsKey("zombie"));
	}

	@Test
	void setraremobdropStoresOnlyValuesBelow25() throws Exception {
		enable(true);
		// 25 is refused with the red warning because rare values must be strictly below 25, and
		// the non-number x is refused too.
		String shown = run("/setraremobdrop zombie 25", "/setraremobdrop spider 24", "/setraremobdrop spider x");
		assertTrue(shown.startsWith(ChatColor.RED + "You are setting percentage for RARE drops! Values must be below 25!\n"));
		assertTrue(shown.contains(ChatColor.YELLOW + "Chance set.\n" + ChatColor.RED + "Invalid input!\n"));
		assertEquals(24, savedConfig().getInt("Rare_Chance.spider"));
		// Only spider is stored: the refused 25 adds no zombie key and the failed x leaves the
		// earlier 24 in place.
		assertEquals("[spider]", savedConfig().getConfigurationSection("Rare_Chance").getValues(false).keySet().toString());
	}

	@Test
	void makeitemAndMakerareitemGiveStoreAndList() throws Exception {
		enable(true);
		// On an empty config each list command prints its message and then its usage line.
		assertEquals("No Items written in config!\n/listitems\nNo Items written in config!\n/listrareitems\n", run("/listitems", "/listrareitems"));
		// makeitem upper-cases the material and joins every word after the name into one dark
		// purple lore line; a name with no lore, as for bone Marrow, gives only the usage line.
		String shown = run("/makeitem diamond_sword Frostbite cold to the touch", "/makerareitem iron_axe Worldsplitter old", "/makeitem bone Marrow",
				"/listitems", "/listrareitems");
		assertTrue(shown.startsWith("inventory + DIAMOND_SWORD x1 Frostbite [" + ChatColor.DARK_PURPLE + "cold to the touch]\n"
				+ ChatColor.GOLD + "New regular item with Lore created!\n"));
		assertTrue(shown.contains(ChatColor.GOLD + "New rare item with Lore created!\n/makeitem <material> <name> <lore...>\n"));
		assertTrue(shown.contains(ChatColor.DARK_GREEN + "[Frostbite]\n/listitems\n"));
		assertTrue(shown.contains(ChatColor.DARK_GREEN + "[Worldsplitter]\n/listrareitems\n"));
		ItemStack axe = savedConfig().getItemStack("ItemRareStack.Worldsplitter");
		assertEquals("IRON_AXE x1 Worldsplitter [" + ChatColor.DARK_PURPLE + "old]", axe.toString());

		assertEquals("/makeitem <material> <name> <lore...>\n/makerareitem <material> <name> <lore...>\n"
				+ ChatColor.RED + "Invalid input!\n" + ChatColor.RED + "Invalid input!\n" + ChatColor.GOLD + "New regular item with Lore created!\n",
				run("/makeitem bone", "/makerareitem", "/makeitem bonne Marrow old", "/makerareitem bonne Marrow old", "makeitem stick Twig dry"));
		// Keys keep their write order, and Marrow is absent because its command was refused.
		assertEquals("[Frostbite, Twig]", savedConfig().getConfigurationSection("ItemStack").getValues(false).keySet().toString());
	}

	@Test
	void settoFillsThePoolAndConfigAndSetfromTakesItOut() throws Exception {
		ItemLoreDropper plugin = enable(true);
		// Traced: setto skeleton Marrow succeeds, dragon is an unknown mob, setfrom with one
		// argument is refused with its usage, and Bone is not a regular item.
		String shown = run("/makeitem bone Marrow brittle", "/setto skeleton Marrow", "/setto dragon Marrow", "/setfrom skeleton", "/setto zombie Bone");
		assertTrue(shown.contains("Done!\n" + ChatColor.GOLD + "Done!\n"
				+ ChatColor.RED + "No such mob. You either made a typo or it isn't supported yet.\n/setto <mob> <itemname>\n"
				+ "Invalid input!\n/setfrom <mob> <itemname>\n"
				+ ChatColor.RED + "No such item. You either made a typo or it isn't a regular item.\n"));
		// The refused setto leaves the zombie pool empty.
		assertTrue(plugin.zombie.isEmpty());
		// The pool is saved under the key skelet, holding an item equal to the one under
		// ItemStack.
		ItemStack marrow = savedConfig().getItemStack("Customset.skelet.Marrow");
		assertEquals(savedConfig().getItemStack("ItemStack.Marrow"), marrow);

		// A second enable on the same folder reloads the pools from config.yml, so the saved
		// Marrow is back in skeleton and customitems.
		ItemLoreDropper restarted = enable(true);
		assertEquals(Arrays.asList(marrow), restarted.skeleton);
		assertEquals(Arrays.asList(marrow), restarted.customitems);
		assertTrue(restarted.zombie.isEmpty());
		run("/setfrom skeleton Marrow");
		assertTrue(restarted.skeleton.isEmpty());
		// setfrom keeps the key but sets it to off, and the further start below shows that an off
		// entry is not loaded.
		assertEquals("off", savedConfig().getConfigurationSection("Customset.skelet").getValues(false).get("Marrow"));
		assertTrue(enable(true).skeleton.isEmpty());
	}

	@Test
	void ldhelpListsTheCommands() throws Exception {
		enable(true);
		String shown = run("/ldhelp");
		assertTrue(shown.startsWith(ChatColor.BOLD + "===== Lore Dropper by Plugin Author Command Help =====\n"));
		assertTrue(shown.contains(ChatColor.YELLOW + "/setfrom" + ChatColor.AQUA + " : Remove regular item from mob\n"));
		// The console, typing without a slash, gets the same help text as the player.
		assertEquals(shown, run("ldhelp"));
	}

	@Test
	void aPlayerWhoIsNotOpIsRefusedEveryCommand() throws Exception {
		enable(false);
		String shown = run("/setmobdrop zombie 5", "/setraremobdrop zombie 5", "/makeitem bone Marrow brittle", "/makerareitem bone Marrow brittle",
				"/listitems", "/listrareitems", "/setto zombie Marrow", "/setfrom zombie Marrow", "/ldhelp");
		// A non-op gets exactly one No permission line per command, with no usage line after it.
		assertEquals(String.join("", Collections.nCopies(9, "No permission\n")), shown);
		// The refused setmobdrop wrote nothing to the file.
		assertFalse(savedConfig().getValues(false).containsKey("Chance"));
	}
}
