/*
 * Adds configured lore items to the drops of monsters killed by a player. On each death it reads
 * the chance values from the plugin config and rolls one number from 1 to 100. That single roll is
 * compared with both the mob's regular chance and its rare chance. A passing check adds a random
 * item from the plugin's matching mob list or from the shared rare list. Skeletons and spiders
 * also have a low-roll outcome that does not come from the lists.
 */
package me.bradatix.com;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class killseek implements org.bukkit.event.Listener{

	private ItemLoreDropper plugin;

	public killseek(ItemLoreDropper plugin) {
		this.plugin=plugin;
	}

	/**
	 * HIGH priority runs after LOW and NORMAL handlers, so the stacks added to getDrops here are
	 * in the list those later handlers see.
	 */
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDeath(EntityDeathEvent event) {
		if (event.getEntity() instanceof Monster) {

			// getInt returns 0 for a missing key, and a roll of at least 1 never passes 0, so a
			// mob with no chance set drops nothing.
			int chance_skeleton = plugin.getConfig().getInt("Chance.skeleton");
			int chance_zombie = plugin.getConfig().getInt("Chance.zombie");
			int chance_spider = plugin.getConfig().getInt("Chance.spider");
			int chance_creeper = plugin.getConfig().getInt("Chance.creeper");

			int rare_chance_skeleton = plugin.getConfig().getInt("Rare_Chance.skeleton");
			int rare_chance_zombie = plugin.getConfig().getInt("Rare_Chance.zombie");
			int rare_chance_spider = plugin.getConfig().getInt("Rare_Chance.spider");
			int rare_chance_creeper = plugin.getConfig().getInt("Rare_Chance.creeper");

			Monster victim_entity = ((Monster)event.getEntity());
			Player damager_entity = victim_entity.getKiller();
			// Deaths with no player killer, such as falls or mob fights, add nothing.
			if(damager_entity == null) return;
			Random random_item2 = new Random();
			Random random_item3 = new Random();
			if(victim_entity.isDead()) {
				if (victim_entity instanceof Skeleton) {
					Random rand = new Random();
					// A roll from 1 to 100 passes "number <= chance" for exactly chance values out
					// of 100: a chance of 30 passes on rolls 1 to 30.
					int number = rand.nextInt(100) + 1;

					if(number <= chance_skeleton) {
						if(plugin.skeleton.isEmpty() == true) {
							return;
						} else {
							ItemStack item_drop_skeleton = plugin.skeleton.get(random_item3.nextInt(plugin.skeleton.size()));
							event.getDrops().add(item_drop_skeleton);
						}

					}
					// The same roll is reused, so with a regular chance of 30 and a rare chance of
					// 5, a roll of 3 adds one skeleton item and one rare item.
					if(number <= rare_chance_skeleton) {
						if(plugin.customrareitems.isEmpty() == false) {
							ItemStack item_drop2 = plugin.customrareitems.get(random_item2.nextInt(plugin.customrareitems.size()));
							event.getDrops().add(item_drop2);
						}
					} else {
						// Reached only when the roll is above the rare chance: with a rare chance
						// of 2, rolls 3 and 4 drop three raw fish and spawn two skeletons at the
						// corpse.
						if(number <= 4) {
							event.getDrops().add(new ItemStack(Material.RAW_FISH, 3));
							damager_entity.getWorld().spawnEntity(victim_entity.getLocation(), EntityType.SKELETON);
							damager_entity.getWorld().spawnEntity(victim_entity.getLocation(), EntityType.SKELETON);
						}
					}
				
					return;
				}
				if (victim_entity instanceof Zombie) {
					Random rand = new Random();
					int number = rand.nextInt(100) + 1;
					if(number <= chance_zombie) {
						if(plugin.zombie.isEmpty() == true) {
							return;
						} else {
							ItemStack item_drop_zombie = plugin.zombie.get(random_item3.nextInt(plugin.zombie.size()));
							event.getDrops().add(item_drop_zombie);
						}
					}
					if(number <= rare_chance_zombie) {
						if(plugin.customrareitems.isEmpty() == false) {
							ItemStack item_drop2 = plugin.customrareitems.get(random_item2.nextInt(plugin.customrareitems.size()));
							event.getDrops().add(item_drop2);
						}
					}
					return;
				}
				if(victim_entity instanceof Spider) {
					Random rand = new Random();
					int number = rand.nextInt(100) + 1;
					if(number <= chance_spider) {
						if(plugin.spider.isEmpty() == true) {
							return;
						} else {
							ItemStack item_drop_spider = plugin.spider.get(random_item3.nextInt(plugin.spider.size()));
							event.getDrops().add(item_drop_spider);
						}
					} 
					if(number <= rare_chance_spider) {
						if(plugin.customrareitems.isEmpty() == false) {
							ItemStack item_drop2 = plugin.customrareitems.get(random_item2.nextInt(plugin.customrareitems.size()));
							event.getDrops().add(item_drop2);
						}
					} else {
						if(number <= 4) {
							// Durations are in ticks, so 400 is about 20 seconds at 20 ticks per
							// second; amplifier 1 is level II.
							damager_entity.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 400, 1));
							damager_entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 400, 1));
							damager_entity.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 400, 1));
						}
					}
					return;
				}
				if(victim_entity instanceof Creeper) {
					Random rand = new Random();
					int number = rand.nextInt(100) + 1;
					if(number <= chance_creeper) {
						if(plugin.creeper.isEmpty() == true) {
							return;
						} else {
							ItemStack item_drop_creeper = plugin.creeper.get(random_item3.nextInt(plugin.creeper.size()));
							event.getDrops().add(item_drop_creeper);
						}
					}
					if(number <= rare_chance_creeper) {
						if(plugin.customrareitems.isEmpty() == false) {
							ItemStack item_drop2 = plugin.customrareitems.get(random_item2.nextInt(plugin.customrareitems.size()));
							event.getDrops().add(item_drop2);
						}
					}
					return;
				}
			}
		}
	}
}
