package draririx.stats;

import draririx.debug.ItemComparator;

public class PlayerStatsComparator implements ItemComparator {
    /**
     * Ascending by rating, then by balance.
     */
    public int compare(Object a, Object b) {

        PlayerStats sa = ((PlayerStats2) a).totalStats;
        PlayerStats sb = ((PlayerStats2) b).totalStats;

        if (sa.rating > sb.rating) return 1;
        if (sa.rating < sb.rating) return -1;

        if (sa.balance > sb.balance) return 1;
        if (sa.balance < sb.balance) return -1;

        // These two keys run the other way. With equal rating and balance, fewer kills, then
        // fewer deaths, compares greater.
        if (sa.kills < sb.kills) return 1;
        if (sa.kills > sb.kills) return -1;

        if (sa.deaths < sb.deaths) return 1;
        if (sa.deaths > sb.deaths) return -1;

        return 0;
    }
}
