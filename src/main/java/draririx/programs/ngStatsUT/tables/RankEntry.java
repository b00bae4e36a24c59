/*
 * Holds one ranking record, with rank set to -1 until it is assigned and value arrays sized per
 * team by the constructor. compare orders records ascending by sortKey alone.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.debug.ItemComparator;

public class RankEntry implements ItemComparator {
    public int slot;
    public int rank = -1;
    public double ratio;
    public double sortKey;
    public double weight;
    public int teamIndex;
    public int groupIndex;
    public double[] primaryValues;
    public double[] secondaryValues;

    public RankEntry(int numTeams) {
        slot = -1;
        weight = 0;
        sortKey = 0;
        ratio = 0;
        groupIndex = -1;
        teamIndex = -1;

        primaryValues = new double[numTeams];
        secondaryValues = new double[numTeams];
    }

    /**
     * Equal sortKeys, such as 2.5 and 2.5, return 0 whatever the other fields hold.
     */
    public int compare(Object a, Object b) {
        RankEntry offA = (RankEntry) a;
        RankEntry offB = (RankEntry) b;

        if (offA.sortKey > offB.sortKey) {
            return 1;
        } else if (offA.sortKey < offB.sortKey) {
            return -1;
        } else {
            return 0;
        }
    }
}
