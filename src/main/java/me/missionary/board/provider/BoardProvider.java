/*
 * Contract for supplying a per-player scoreboard title and its lines.
 */
package me.missionary.board.provider;

import java.util.List;

import org.bukkit.entity.Player;

public interface BoardProvider {

    String getTitle(Player player);

    List<String> getLines(Player player);

}
