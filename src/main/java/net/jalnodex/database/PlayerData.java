/*
 * Stores player stats in an SQLite file. openConnection opens it, createNewTable makes the stats
 * table if absent, loadData adds one StatsPlayer per row to the shared list, and saveStats writes
 * every listed player back. The calls need that order, with closeConnection last. SQL errors are
 * printed and not rethrown, and a failed connect leaves the connection null.
 */
package net.jalnodex.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

import net.jalnodex.StatsCore;
import net.jalnodex.players.StatsPlayer;

public class PlayerData {
    private final String path;
    private Connection connection;

    public PlayerData(String path) {
        this.path = path;
    }

    public void openConnection() throws ClassNotFoundException {
        // Loading the driver class can throw ClassNotFoundException, which is passed to the
        // caller.
        Class.forName("org.sqlite.JDBC");
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + path);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void createNewTable() {
        try (Statement statement = connection.createStatement()) {
            // uuid is the primary key, so each player has one row, which the INSERT OR REPLACE in
            // saveStats overwrites; rank positions have no column.
            statement.execute("CREATE TABLE IF NOT EXISTS stats (uuid TEXT PRIMARY KEY, name TEXT, kills INTEGER,"
                    + " deaths INTEGER, killstreak INTEGER, max_killstreak INTEGER)");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void loadData() {
        try (Statement statement = connection.createStatement();
             ResultSet rs = statement.executeQuery("SELECT * FROM stats")) {
            while (rs.next()) {
                // Rows are appended without checking the list, so running loadData a second time
                // adds each player again.
                StatsPlayer statsPlayer = new StatsPlayer(UUID.fromString(rs.getString("uuid")), rs.getString("name"));
                statsPlayer.setKills(rs.getInt("kills"));
                statsPlayer.setDeaths(rs.getInt("deaths"));
                statsPlayer.setConsecutiveKills(rs.getInt("killstreak"));
                statsPlayer.setMaxKS(rs.getInt("max_killstreak"));
                StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers().add(statsPlayer);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveStats() {
        // One prepared statement is reused for all players; under JDBC's default auto-commit, each
        // row is committed on its own.
        try (PreparedStatement ps = connection.prepareStatement("INSERT OR REPLACE INTO stats"
                + " (uuid, name, kills, deaths, killstreak, max_killstreak) VALUES (?, ?, ?, ?, ?, ?)")) {
            for (StatsPlayer statsPlayer : StatsCore.getInstance().getStatsPlayerManager().getStatsPlayers()) {
                ps.setString(1, statsPlayer.getUuid().toString());
                ps.setString(2, statsPlayer.getName());
                ps.setInt(3, statsPlayer.getKills());
                ps.setInt(4, statsPlayer.getDeaths());
                ps.setInt(5, statsPlayer.getConsecutiveKills());
                ps.setInt(6, statsPlayer.getMaxKS());
                ps.executeUpdate();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void closeConnection() {
        try {
            connection.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
