/*
 * Holds one player's standing for ordering. Kill and team-kill counts are taken from PlayerStats
 * at the given index, rank, ratio and team come from one RankEntry, and the primary and secondary
 * values come from another RankEntry's arrays. compare sorts in ascending order.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.debug.ItemComparator;
import draririx.stats.PlayerStats;

class PlayerStanding2 implements ItemComparator {
    int index;
    int position;
    int primaryScore;
    int secondaryScore;
    double ratio;
    double primaryValue;
    double secondaryValue;
    double totalValue;
    int teamIndex;

    public PlayerStanding2(PlayerStats stats, int index, int valueIndex, RankEntry entry, RankEntry values) {
        this.index = index;

        // A count list shorter than the index counts as 0 rather than throwing.
        if (stats.killCounts.size() > index) {
            primaryScore = ((Integer) stats.killCounts.elementAt(index)).intValue();
        } else {
            primaryScore = 0;
        }

        if (stats.teamKillCounts.size() > index) {
            secondaryScore = ((Integer) stats.teamKillCounts.elementAt(index)).intValue();
        } else {
            secondaryScore = 0;
        }

        // Without an entry the position is -1, which compare treats as unranked.
        if (entry != null) {
            position = entry.rank;
            ratio = entry.ratio;
            teamIndex = entry.teamIndex;
        } else {
            position = -1;
            ratio = 0.0;
            teamIndex = 0;
        }

        // A valueIndex of -1 zeroes all values; any other index requires values to be non-null and
        // the index to be within both arrays.
        if (valueIndex != -1) {
            primaryValue = values.primaryValues[valueIndex];
            secondaryValue = values.secondaryValues[valueIndex];
            totalValue = primaryValue + secondaryValue;
        } else {
            primaryValue = 0;
            secondaryValue = 0;
            totalValue = 0;
        }
    }

    /**
     * Unranked standings sort before ranked ones, then by totalValue, then by primaryScore, then
     * by fewer secondaryScore. For example, with totals of 3.0 on both sides and primary scores of
     * 10 each, secondary scores of 1 against 3 return 1, so A sorts after B.
     */
    public int compare(Object a, Object b) {
        PlayerStanding2 offA = (PlayerStanding2) a;
        PlayerStanding2 offB = (PlayerStanding2) b;

        if (offA.position != -1 && offB.position == -1) {
            return 1;
        } else if (offA.position == -1 && offB.position != -1) {
            return -1;
        } else if (offA.totalValue > offB.totalValue) {
            return 1;
        } else if (offA.totalValue < offB.totalValue) {
            return -1;
        } else if (offA.primaryScore > offB.primaryScore) {
            return 1;
        } else if (offA.primaryScore < offB.primaryScore) {
            return -1;
        } else if (offA.secondaryScore < offB.secondaryScore) {
            return 1;
        } else if (offA.secondaryScore > offB.secondaryScore) {
            return -1;
        } else {
            return 0;
        }
    }
}
