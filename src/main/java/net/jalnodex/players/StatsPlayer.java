/*
 * In-memory stats for one player, identified by UUID, with a name fixed when the record is made.
 * Kill, death and streak counts are loaded from and saved to the database. The three rank
 * positions are not stored; they start at 0 and are set by the ranking runs. No equals or hashCode
 * is defined, so rankings keyed by this object match it by identity.
 */
package net.jalnodex.players;

import java.util.UUID;

public class StatsPlayer {
    private final UUID uuid;
    private final String name;
    /**
     * consecutiveKills is the current streak and maxKS is the best streak reached.
     */
    private int kills, deaths, consecutiveKills, maxKS;
    private int topPositionKills, topPositionDeaths, topPositionMoney;

    public StatsPlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public int getKills() {
        return kills;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public int getConsecutiveKills() {
        return consecutiveKills;
    }

    public void setConsecutiveKills(int consecutiveKills) {
        this.consecutiveKills = consecutiveKills;
    }

    public int getMaxKS() {
        return maxKS;
    }

    public void setMaxKS(int maxKS) {
        this.maxKS = maxKS;
    }

    public int getTopPositionKills() {
        return topPositionKills;
    }

    public void setTopPositionKills(int topPositionKills) {
        this.topPositionKills = topPositionKills;
    }

    public int getTopPositionDeaths() {
        return topPositionDeaths;
    }

    public void setTopPositionDeaths(int topPositionDeaths) {
        this.topPositionDeaths = topPositionDeaths;
    }

    public int getTopPositionMoney() {
        return topPositionMoney;
    }

    public void setTopPositionMoney(int topPositionMoney) {
        this.topPositionMoney = topPositionMoney;
    }
}
