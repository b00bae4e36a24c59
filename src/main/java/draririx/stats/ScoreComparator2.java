/*
 * Orders PlayerStats2 by score, highest first: scores 10 and 5 compare as -1, so 10 sorts ahead.
 */
package draririx.stats;

import draririx.debug.ItemComparator;

public class ScoreComparator2 implements ItemComparator {
    public int compare(Object a,Object b) {
        PlayerStats2 sa = (PlayerStats2) a;
        PlayerStats2 sb = (PlayerStats2) b;

        if(sa.score<sb.score) return 1;
        if(sa.score>sb.score) return -1;
        else return 0;
    }
}
