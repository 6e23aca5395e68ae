/*
 * A Bukkit listener with no handler methods, so it reacts to no events.
 */
package me.telsarel.punishment;

import org.bukkit.event.Listener;

public class Join implements Listener {

}
