/*
 * Handles the help command for players only by sending one multi-line chat message: a
 * struck-through bold divider, a website line and a second divider. Console senders and any other
 * command name get nothing. True is returned in every case, so Bukkit never prints the usage text.
 */
package me.telsarel.commands.helpcmds;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor{

	public String prefix = ChatColor.AQUA + "Reinforced" + ChatColor.WHITE + "> ";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		String nl = "\n";
		if(sender instanceof Player){
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("help")){
				p.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + ChatColor.BOLD + 
				"                                                                " + nl +
				ChatColor.AQUA + "Website: " + ChatColor.WHITE +  "http://www.server.example/index.php" 
				+ nl + ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + ChatColor.BOLD +
				"                                                                ");
			}
		}
		return true;
	}

}
