/*
 * Holds per-mob lists of lore items and serves the admin commands that edit them. At enable it
 * registers the killseek death listener with itself as owner, then fills six public item lists
 * from config sections. killseek reads these lists and the Chance and Rare_Chance values directly
 * on each death. Commands write drop chances, new lore items and mob assignments into the config
 * and save it at once. Only setto and setfrom also change the in-memory mob lists, so items made
 * with makeitem or makerareitem reach the lists only at the next enable.
 */
package me.bradatix.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemLoreDropper extends JavaPlugin{

	public List<ItemStack> customitems = new ArrayList<>();
	/**
	 * Rare items from the ItemRareStack section; when the rare roll passes, killseek draws from
	 * this one list whichever of the four mobs died.
	 */
	public List<ItemStack> customrareitems = new ArrayList<>();
	/**
	 * Per-mob regular drop lists, filled at enable from Customset.<key> and changed in memory by
	 * setto and setfrom; killseek picks one entry at random when that mob's regular roll passes.
	 */
	public List<ItemStack> skeleton = new ArrayList<>();
	public List<ItemStack> zombie = new ArrayList<>();
	public List<ItemStack> spider = new ArrayList<>();
	public List<ItemStack> creeper = new ArrayList<>();

	@Override
	public void onDisable() {
		getLogger().info("Plugin Disabled!");
	}

	@Override
	public void onEnable() {
		getLogger().info("Plugin Enabled!");
		// The listener keeps a reference to this instance and reads the public lists through it,
		// so it sees the lists filled below and any later setto or setfrom changes.
		getServer().getPluginManager().registerEvents(new killseek(this), this);
		loadItems();
		loadRareItems();
		loadskeleton();
		loadzombie();
		loadspider();
		loadcreeper();
	}

	/**
	 * True exactly when Integer.parseInt accepts the text: "12" and "-3" pass, while "1.5", "" and
	 * out-of-range values such as "3000000000" throw NumberFormatException and give false.
	 */
	public static boolean isInt(String s) {
		try {
			Integer.parseInt(s);
		} catch(NumberFormatException nfe) {
			return false;
		}
		return true;
	}
	private void loadItems() {
		// A missing path, or one holding a plain value instead of a section, gives null, and the
		// list stays empty.
		ConfigurationSection itemStacks = getConfig().getConfigurationSection("ItemStack");
		if(itemStacks == null) {
			return;
		}
		// getValues(false) returns only direct children, so each key is one item name as makeitem
		// writes it under "ItemStack.<name>".
		Set<String> itemStrings = itemStacks.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = itemStacks.getItemStack(s); // Create the item from the serialized string
			customitems.add(i);
		}
	}
	private void loadRareItems() {
		ConfigurationSection itemStacks = getConfig().getConfigurationSection("ItemRareStack");
		if(itemStacks == null) {
			return;
		}
		Set<String> itemStrings = itemStacks.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = itemStacks.getItemStack(s); // Create the item from the serialized string
			customrareitems.add(i);
		}
	}
	private void loadskeleton() {
		// "skelet" is the section name that setto and setfrom write for skeletons, so this loader
		// reads the same entries they write.
		ConfigurationSection sket = getConfig().getConfigurationSection("Customset.skelet");
		if(sket == null) {
			return;
		}
		Set<String> itemStrings = sket.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = sket.getItemStack(s); // Create the item from the serialized string
			// getItemStack gives null when a key's value is not a stored item, and such keys are
			// not added.
			if(i != null) skeleton.add(i);
		}
	}
	private void loadzombie() {
		ConfigurationSection itemStacks = getConfig().getConfigurationSection("Customset.zombie");
		if(itemStacks == null) {
			return;
		}
		Set<String> itemStrings = itemStacks.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = itemStacks.getItemStack(s); // Create the item from the serialized string
			if(i != null) zombie.add(i);
		}
	}
	private void loadspider() {
		ConfigurationSection itemStacks = getConfig().getConfigurationSection("Customset.spider");
		if(itemStacks == null) {
			return;
		}
		Set<String> itemStrings = itemStacks.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = itemStacks.getItemStack(s); // Create the item from the serialized string
			if(i != null) spider.add(i);
		}
	}
	private void loadcreeper() {
		ConfigurationSection itemStacks = getConfig().getConfigurationSection("Customset.creeper");
		if(itemStacks == null) {
			return;
		}
		Set<String> itemStrings = itemStacks.getValues(false).keySet(); // Get a list of Strings for each serialized item
		for(String s : itemStrings) {
			ItemStack i = itemStacks.getItemStack(s); // Create the item from the serialized string
			if(i != null) creeper.add(i);
		}
	}

	/**
	 * Dispatches on the command name, and each handler checks its own permission before reading
	 * arguments; a false result makes Bukkit answer with the command's usage text.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args ) {

		if(cmd.getName().equalsIgnoreCase("setmobdrop")) {
			if(!sender.hasPermission("loredropper.setmobdrop")){
				sender.sendMessage("No permission");
				return true;
			}
			// The mob blocks are tried in order, and each one is skipped unless its name matches
			// and the second argument parses; for example, "/setmobdrop zombie 40" skips the
			// skeleton block and stores Chance.zombie = 40.
			if(args.length == 2) {
				if(!args[0].equals("skeleton") || !isInt(args[1])) {
				} else {
					int num = Integer.parseInt(args[1]);
					// The roll in killseek runs from 1 to 100, so 100 means every kill passes;
					// negative values are still stored, and since the roll is at least 1 they
					// never pass.
					if(num < 101) {
						getConfig().set("Chance.skeleton", num);
						// copyDefaults(true) makes saveConfig also write the default values from
						// the bundled config into the saved file.
						getConfig().options().copyDefaults(true);
						saveConfig();
						sender.sendMessage(ChatColor.YELLOW + "Chance set." );
						return true;
					} else {
						sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
						return false;
					}
				}
				if(!args[0].equals("zombie") || !isInt(args[1])) {
				} else {
					int num = Integer.parseInt(args[1]);
					if(num < 101) {
						getConfig().set("Chance.zombie", num);
						getConfig().options().copyDefaults(true);
						saveConfig();
						sender.sendMessage(ChatColor.YELLOW + "Chance set." );
						return true;
					} else {
						sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
						return false;
					}
				}
				if(!args[0].equals("spider") || !isInt(args[1])) {
				} else {
					int num = Integer.parseInt(args[1]);
					if(num < 101) {
						getConfig().set("Chance.spider", num);
						getConfig().options().copyDefaults(true);
						saveConfig();
						sender.sendMessage(ChatColor.YELLOW + "Chance set." );
						return true;
					} else {
						sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
						return false;
					}
				}
				// The creeper block also handles every name not matched above: "/setmobdrop
				// skeleton abc" fails the number check in every earlier block and gets "Invalid
				// input!" here.
				if(!args[0].equals("creeper")){
					sender.sendMessage(ChatColor.YELLOW + "Invalid input!" );
				} else {
					if(!isInt(args[1]))	{
					} else {
						int num = Integer.parseInt(args[1]);
						if(num < 101) {
							getConfig().set("Chance.creeper", num);
							getConfig().options().copyDefaults(true);
							saveConfig();
							sender.sendMessage(ChatColor.YELLOW + "Chance set." );
							return true;
						} else {
							sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("setraremobdrop")) {
			if(!sender.hasPermission("loredropper.setraremobdrop")) {
				sender.sendMessage("No permission");
				return true;
			}
			if(args.length == 2) {
				// Values must parse and be below 25 before any mob is checked: "/setraremobdrop
				// spider 30" gets the red warning, while "spider 10" stores Rare_Chance.spider =
				// 10.
				if(isInt(args[1])){
					int chanceinput = Integer.parseInt(args[1]);
					if(chanceinput < 25) {
						if(!args[0].equals("skeleton") || !isInt(args[1])) {
						} else {
							int num = Integer.parseInt(args[1]);
							if(num < 101) {
								getConfig().set("Rare_Chance.skeleton", num);
								getConfig().options().copyDefaults(true);
								saveConfig();
								sender.sendMessage(ChatColor.YELLOW + "Chance set." );
								return true;
							} else {
								sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
							}
						}
						if(!args[0].equals("zombie") || !isInt(args[1])) {
						} else {
							int num = Integer.parseInt(args[1]);
							if(num < 101) {
								getConfig().set("Rare_Chance.zombie", num);
								getConfig().options().copyDefaults(true);
								saveConfig();
								sender.sendMessage(ChatColor.YELLOW + "Chance set." );
								return true;
							} else {
								sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
							}
						}
						if(!args[0].equals("spider") || !isInt(args[1])) {
						} else {
							int num = Integer.parseInt(args[1]);
							if(num < 101) {
								getConfig().set("Rare_Chance.spider", num);
								getConfig().options().copyDefaults(true);
								saveConfig();
								sender.sendMessage(ChatColor.YELLOW + "Chance set." );
								return true;
							} else {
								sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
							}
						}
						if(!args[0].equals("creeper") || !isInt(args[1])) {
						} else {
							int num = Integer.parseInt(args[1]);
							if(num < 101) {
								getConfig().set("Rare_Chance.creeper", num);
								getConfig().options().copyDefaults(true);
								saveConfig();
								sender.sendMessage(ChatColor.YELLOW + "Chance set." );
								return true;
							} else {
								sender.sendMessage(ChatColor.YELLOW + "Input number is too large!" );
							}
						}
					} else {
						sender.sendMessage(ChatColor.RED + "You are setting percentage for RARE drops! Values must be below 25!");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Invalid input!" );
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("makeitem")) {
			if(!sender.hasPermission("loredropper.makeregularitem")) {
				sender.sendMessage("No permission");
				return true;
			}
			// Needs material, name and at least one lore word: "/makeitem diamond_sword Blade
			// sharp edge" makes DIAMOND_SWORD named "Blade" with the lore "sharp edge".
			if(args.length > 2){
				String item = args[0].toUpperCase();
				String name = args[1];
				StringBuilder sb = new StringBuilder();
				for(int i=2; i<args.length; i++)
				{
					sb.append(args[i]).append(" ");
				}
				String lore = sb.toString().trim();
				// getMaterial expects the upper-cased enum name, so an unknown material stops here
				// before any item is built or saved.
				if(Material.getMaterial(item) == null) {
					sender.sendMessage(ChatColor.RED + "Invalid input!" );
					return true;
				}
				ItemStack test = new ItemStack(Material.getMaterial(item), 1);
				ItemMeta testmeta = test.getItemMeta();
				ArrayList<String> tt = new ArrayList<>();
				testmeta.setDisplayName(name);
				// All remaining words form one lore line, coloured dark purple.
				tt.add(ChatColor.DARK_PURPLE + lore);
				testmeta.setLore(tt);
				test.setItemMeta(testmeta);

				// A player gets a copy. The stack written to config is a separate object.
				if(sender instanceof Player) ((Player)sender).getInventory().addItem(new ItemStack(test));
				// config.set replaces any entry that already has this name, so reusing a name
				// overwrites the stored item.
				getConfig().set("ItemStack." + name, test);
				getConfig().options().copyDefaults(true);
				saveConfig();
				sender.sendMessage(ChatColor.GOLD + "New regular item with Lore created!");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("makerareitem")) {
			if(!sender.hasPermission("loredropper.makerareitem")) {
				sender.sendMessage("No permission");
				return true;
			}
			if(args.length > 2){
				String item = args[0].toUpperCase();
				String name = args[1];
				StringBuilder sb = new StringBuilder();
				for(int i=2; i<args.length; i++)
				{
					sb.append(args[i]).append(" ");
				}
				String lore = sb.toString().trim();
				if(Material.getMaterial(item) == null) {
					sender.sendMessage(ChatColor.RED + "Invalid input!" );
					return true;
				}
				ItemStack test = new ItemStack(Material.getMaterial(item), 1);
				ItemMeta testmeta = test.getItemMeta();
				ArrayList<String> tt = new ArrayList<>();
				testmeta.setDisplayName(name);
				tt.add(ChatColor.DARK_PURPLE + lore);
				testmeta.setLore(tt);
				test.setItemMeta(testmeta);

				if(sender instanceof Player) ((Player)sender).getInventory().addItem(new ItemStack(test));
				// Same steps as makeitem, but the stack is stored under ItemRareStack, the section
				// loadRareItems reads.
				getConfig().set("ItemRareStack." + name, test);
				getConfig().options().copyDefaults(true);
				saveConfig();
				sender.sendMessage(ChatColor.GOLD + "New rare item with Lore created!");
				return true;
			}
		}
		if(cmd.getName().equalsIgnoreCase("listitems")) {
			if(!sender.hasPermission("loredropper.listitems")) {
				sender.sendMessage("No permission");
				return true;
			}
			else {
				// Only the item names are shown, printed by Set.toString in the form "[Blade,
				// Axe]".
				ConfigurationSection cSec = this.getConfig().getConfigurationSection("ItemStack");
				if(cSec != null) {
					String itemStacks = cSec.getValues(false).keySet().toString();

					sender.sendMessage(ChatColor.RED + "These items belong to REGULAR lore item group:");
					sender.sendMessage(ChatColor.DARK_GREEN + itemStacks );
				} else {
					sender.sendMessage("No Items written in config!");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("listrareitems")) {
			if(!sender.hasPermission("loredropper.listrareitems")) {
				sender.sendMessage("No permission");
				return true;
			}
			else {
				ConfigurationSection cSec = this.getConfig().getConfigurationSection("ItemRareStack");
				if(cSec != null) {
					String itemStacks = cSec.getValues(false).keySet().toString();
					sender.sendMessage(ChatColor.RED + "These items belong to RARE lore item group:");
					sender.sendMessage(ChatColor.DARK_GREEN + itemStacks );
				} else {
					sender.sendMessage("No Items written in config!");
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("setto")) {
			if(!sender.hasPermission("loredropper.setto")) {
				sender.sendMessage("No permission");
				return true;
			}
			if(args.length == 2) {
				// The mob comes first and the item name second, for example "/setto zombie Blade".
				String itemname = args[1];
				String mob = args[0];

				// Only items in the regular ItemStack section can be assigned, so a name that
				// exists only as a rare item is rejected.
				if(getConfig().getItemStack("ItemStack." + itemname) == null) {
					sender.sendMessage(ChatColor.RED + "No such item. You either made a typo or it isn't a regular item.");
					return true;
				}
				if(mob.equals("skeleton")){
					skeleton.add(getConfig().getItemStack("ItemStack." + itemname));
					sender.sendMessage("Done!");

					ItemStack regularItem = this.getConfig().getItemStack("ItemStack." + itemname);
					// The copy under Customset lets loadskeleton restore this assignment at the
					// next enable; the in-memory add above takes effect at once.
					getConfig().set("Customset.skelet." + itemname, regularItem);
					getConfig().options().copyDefaults(true);
					saveConfig();
					sender.sendMessage(ChatColor.GOLD + "Done!");
					return true;
				} else
					if(mob.equals("spider")){
						spider.add(getConfig().getItemStack("ItemStack." + itemname));
						sender.sendMessage("Done!");
						ItemStack regularItem = this.getConfig().getItemStack("ItemStack." + itemname);
						getConfig().set("Customset.spider." + itemname, regularItem);
						getConfig().options().copyDefaults(true);
						saveConfig();
						sender.sendMessage(ChatColor.GOLD + "Done!");
						return true;
					} else
						if(mob.equals("zombie")){
							zombie.add(getConfig().getItemStack("ItemStack." + itemname));
							sender.sendMessage("Done!");
							ItemStack regularItem = this.getConfig().getItemStack("ItemStack." + itemname);
							getConfig().set("Customset.zombie." + itemname, regularItem);
							getConfig().options().copyDefaults(true);
							saveConfig();
							sender.sendMessage(ChatColor.GOLD + "Done!");
							return true;
						} else
							if(mob.equals("creeper")){
								creeper.add(getConfig().getItemStack("ItemStack." + itemname));
								sender.sendMessage("Done!");
								ItemStack regularItem = this.getConfig().getItemStack("ItemStack." + itemname);
								getConfig().set("Customset.creeper." + itemname, regularItem);
								getConfig().options().copyDefaults(true);
								saveConfig();
								sender.sendMessage(ChatColor.GOLD + "Done!");
								return true;
							} else {
								sender.sendMessage(ChatColor.RED + "No such mob. You either made a typo or it isn't supported yet.");
							}

			} else {
				sender.sendMessage("Invalid input!");
			}
		}
		if(cmd.getName().equalsIgnoreCase("setfrom")) {
			if(!sender.hasPermission("loredropper.setfrom")) {
				sender.sendMessage("No permission");
				return true;
			}
			if(args.length == 2) {
				String itemname = args[1];
				String mob = args[0];

				if(mob.equals("skeleton")){
					// List.remove drops the first element equal to the stack stored under
					// Customset; if none matches, the list is unchanged, but the key is still set
					// to "off".
					skeleton.remove(getConfig().getItemStack("Customset.skelet." + itemname));
					// The key is kept with the string "off" rather than deleted; the loaders skip it.
					getConfig().set("Customset.skelet." + itemname, "off");
					getConfig().options().copyDefaults(true);
					saveConfig();
					return true;
				} else
					if(mob.equals("spider")){
						spider.remove(getConfig().getItemStack("Customset.spider." + itemname));
						getConfig().set("Customset.spider." + itemname, "off");
						getConfig().options().copyDefaults(true);
						saveConfig();
						return true;
					} else
						if(mob.equals("zombie")){
							zombie.remove(getConfig().getItemStack("Customset.zombie." + itemname));
							getConfig().set("Customset.zombie." + itemname, "off");
							getConfig().options().copyDefaults(true);
							saveConfig();
							return true;
						} else
							if(mob.equals("creeper")){
								creeper.remove(getConfig().getItemStack("Customset.creeper." + itemname));
								getConfig().set("Customset.creeper." + itemname, "off");
								getConfig().options().copyDefaults(true);
								saveConfig();
								return true;
							} else {
								sender.sendMessage(ChatColor.RED + "No such mob. You either made a typo or it isn't supported yet.");
							}
			} else {
				sender.sendMessage("Invalid input!");
			}
		}
		if(cmd.getName().equalsIgnoreCase("ldhelp")) {
			if(!sender.hasPermission("loredropper.ldhelp")) {
				sender.sendMessage("No permission");
				return true;
			}
			// Header
			sender.sendMessage(ChatColor.BOLD + "===== Lore Dropper by Plugin Author Command Help =====");
			sender.sendMessage(ChatColor.RED + "FOR MORE HELP AND SUPPORT CLICK THE LINK BELOW:");
			sender.sendMessage(ChatColor.YELLOW +  "http://plugins.example/lore-dropper/");
			sender.sendMessage(ChatColor.YELLOW+ "/setmobdrop" + ChatColor.AQUA+ " : Set regular mob drop chance " );
			sender.sendMessage(ChatColor.YELLOW+ "/setraremobdrop" + ChatColor.AQUA+ " : Set rare mob drop chance" );

			sender.sendMessage(ChatColor.YELLOW+ "/makeitem" + ChatColor.AQUA+ " : Create a new regular item with lore" );
			sender.sendMessage(ChatColor.YELLOW+ "/makerareitem" + ChatColor.AQUA+ " : Create a new rare item with lore " );

			sender.sendMessage(ChatColor.YELLOW+ "/listitems" + ChatColor.AQUA+ " : List all regular items" );
			sender.sendMessage(ChatColor.YELLOW+ "/listrareitems" + ChatColor.AQUA+ " : List all rare items" );

			sender.sendMessage(ChatColor.YELLOW+ "/setto" + ChatColor.AQUA+ " : Set regular item to desired mob" );
			sender.sendMessage(ChatColor.YELLOW+ "/setfrom" + ChatColor.AQUA+ " : Remove regular item from mob" );
		}

		// Reached by commands matched by no handler and by paths that return nothing earlier;
		// false makes Bukkit send the command's usage text.
		return false;
	}
}
