/*
 * Empty class; within this package, the simple name Listener refers here, not to Bukkit's
 * interface.
 */
package me.bradatix.com;

public class Listener {
}
