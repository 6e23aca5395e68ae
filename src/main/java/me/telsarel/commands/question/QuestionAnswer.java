/*
 * Trainee command, aliased qa, that answers a named online player. The first argument picks the
 * target and the remaining arguments form the answer. Bystanders see a "sender -> target" line,
 * the target gets a "<-" line and the sender gets a "->" line, each carrying rank colours and
 * names from User objects built on every run.
 */
package me.telsarel.commands.question;

import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.User;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class QuestionAnswer extends CMDBase {

    private User targetUser;
    private User senderUser;

    public QuestionAnswer() {
        super("QuestionAnswer", "questionanswer <user> <answer>", new String[]{"qa"}, UserRank.TRAINEE);
    }

    @Override
    public void runCMD() {
        // At least two arguments are required because the target name takes the first one and the
        // answer needs at least one word.
        if (getArgs().length < 2) {
            getPlayer().sendMessage(ChatColor.RED + "Invalid Arguments! Correct Arguments: " + getUsage());
        } else {
            senderUser = new User(getPlayer());
            if (Bukkit.getServer().getPlayer(getArgs()[0]) != null) {
                Player targetplayer = getPlayer().getServer().getPlayer(getArgs()[0]);

                StringBuilder sb = new StringBuilder();
                // Starts at index 1 to skip the target name; for "/qa Steve use the portal" the
                // answer is "use the portal " with a trailing space.
                for (int i = 1; i < getArgs().length; i++) {
                    sb.append(getArgs()[i]).append(" ");
                }

                targetUser = new User(Bukkit.getPlayer(getArgs()[0]));
                for (Player player : Bukkit.getServer().getOnlinePlayers()) {
                    // Sender and target are left out here because each gets its own line below; a
                    // sender who names themselves receives both lines.
                    if (!player.equals(getPlayer()) && !player.equals(targetplayer)) {
                        player.sendMessage(senderUser.getRank().getColor() + senderUser.getRank().getName() + " " + getPlayer().getName() + ChatColor.AQUA + " -> " + targetUser.getRank().getColor() + targetUser.getRank().getName() + " " + targetplayer.getName() + ChatColor.AQUA + " " + sb);
                    }
                }
                targetplayer.sendMessage(ChatColor.AQUA + "<- " + senderUser.getRank().getColor() + senderUser.getRank().getName() + " " + getPlayer().getName() + ChatColor.AQUA + " " + sb);
                getPlayer().sendMessage(ChatColor.AQUA + "-> " + targetUser.getRank().getColor() + targetUser.getRank().getName() + " " + targetplayer.getName() + ChatColor.AQUA + " " + sb);
            } else {
                getPlayer().sendMessage(ChatColor.RED + "This player is not online.");
            }

        }
    }
}
