/*
 * Member command, aliased q, that relays a question to every online player who passes the trainee
 * rank check. Each copy is prefixed with the asker's rank colour, rank name and player name. The
 * asker gets a separate echo only when they fail that check, so every asker sees their question
 * exactly once. The two User fields are overwritten on each run.
 */
package me.telsarel.commands.question;

import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.User;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Question extends CMDBase {

    private User playerUser;
    private User senderUser;

    public Question() {
        super("Question", "question <question>", new String[]{"q"}, UserRank.MEMBER);
    }

    @Override
    public void runCMD() {
        if (getArgs().length < 1) {
            getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " + ChatColor.GRAY + "Invalid arguments! Correct arguments: " + getUsage() + ".");
        } else {
            senderUser = new User(getPlayer());
            // Each argument is appended with one trailing space and nothing is trimmed, so the
            // relayed text ends in a space.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < getArgs().length; i++) {
                sb.append(getArgs()[i]).append(" ");
            }

            for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                playerUser = new User(player);
                if (playerUser.compareRank(UserRank.TRAINEE)) {
                    player.sendMessage(senderUser.getRank().getColor() + senderUser.getRank().getName() + " " + getPlayer().getName() + ChatColor.AQUA + " " + sb);
                }
            }

            if (!senderUser.compareRank(UserRank.TRAINEE)) {
                getPlayer().sendMessage(senderUser.getRank().getColor() + senderUser.getRank().getName() + " " + getPlayer().getName() + ChatColor.AQUA + " " + sb);
            }
        }
    }

}
