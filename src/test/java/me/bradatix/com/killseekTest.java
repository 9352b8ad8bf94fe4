/*
 * Checks what the plug-in does when a monster dies: each "kill <mob>" line makes the Server kill
 * that monster at the player's feet with the player as killer, fire an EntityDeathEvent, then
 * print each drop, each monster spawned and each potion effect added. Chance-based behaviour is
 * tested either at chances of 100 and 0 or over a thousand kills.
 */
package me.bradatix.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.Test;

class killseekTest extends PluginTestBase {

	/** A roll of 1 to 4 comes in one kill of 25; a thousand kills all miss it once in about 10^18 runs. */
	private static String[] kills(String mob) {
		return Collections.nCopies(1000, "kill " + mob).toArray(new String[0]);
	}

	@Test
	void aZombieDropsItsItemAtChance100AndNothingAtChance0() throws Exception {
		enable(true);
		String marrow = "drop BONE x1 Marrow [" + ChatColor.DARK_PURPLE + "brittle old bone]\n";
		String shown = run("/makeitem bone Marrow brittle old bone", "/setto zombie Marrow", "/setmobdrop zombie 100",
				"kill zombie", "kill zombie", "/setmobdrop zombie 0", "kill zombie");
		// Two kills at 100 give two drops; after the chance is set to 0 the third kill prints
		// nothing, so the output ends with the second Chance set.
		assertTrue(shown.endsWith(ChatColor.YELLOW + "Chance set.\n" + marrow + marrow + ChatColor.YELLOW + "Chance set.\n"));
	}

	@Test
	void aMonsterWithNoKillerDropsNothing() throws Exception {
		enable(true);
		run("/makeitem bone Marrow brittle", "/setto zombie Marrow", "/setmobdrop zombie 100");
		Zombie zombie = new Zombie(new Location());
		// die(null) leaves no killer and the event goes straight to the plugin manager, so nothing
		// drops even at chance 100.
		zombie.die(null);
		EntityDeathEvent event = new EntityDeathEvent(zombie, new ArrayList<>());
		server.getPluginManager().callEvent(event);
		assertTrue(event.getDrops().isEmpty());
	}

	@Test
	void aCreeperDropsARareItemMadeBeforeTheRestartAtRareChance100() throws Exception {
		File config = new File(plugins, "ItemLoreDropper/config.yml");
		config.getParentFile().mkdirs();
		// The rare chance is written before the first start and the item is made during it, so the
		// second enable must load both for the single drop.
		Files.write(config.toPath(), "Rare_Chance:\n  creeper: 100\n".getBytes(StandardCharsets.UTF_8));
		enable(true);
		run("/makerareitem iron_axe Worldsplitter old");
		enable(true);
		assertTrue(run("kill creeper").equals("drop IRON_AXE x1 Worldsplitter [" + ChatColor.DARK_PURPLE + "old]\n"));
	}

	@Test
	void aSkeletonOnALowRollDropsFishAndCallsTwoSkeletons() throws Exception {
		enable(true);
		String shown = run(kills("skeleton"));
		// At least one of the thousand kills rolls low, and its three raw fish are printed before
		// the two skeletons it spawns.
		assertTrue(shown.contains("drop RAW_FISH x3\nspawned Skeleton\nspawned Skeleton\n"));
		assertFalse(shown.contains("effect"));
	}

	@Test
	void aSpiderOnALowRollGivesItsKillerThreeEffects() throws Exception {
		enable(true);
		String shown = run(kills("spider"));
		// Only low rolls print anything, so the output opens with the first low roll's three
		// effects.
		assertTrue(shown.startsWith("effect CONFUSION 400 ticks amplifier 1\neffect SLOW 400 ticks amplifier 1\neffect BLINDNESS 400 ticks amplifier 1\n"));
		// The number of pieces from split minus one counts the matches: "a drop b" gives two
		// pieces, so one match; zero here means no kill dropped or spawned anything.
		assertEquals(0, shown.split("drop|spawned", -1).length - 1);
	}
}
