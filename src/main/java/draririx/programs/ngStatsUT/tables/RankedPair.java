package draririx.programs.ngStatsUT.tables;

import draririx.debug.ItemComparator;

/**
 * Stores two integers, one is designated as the ranking field
 * and the other is a integer assigned to it. This class
 * can be sorted based on the value of the rank field.
 */
public class RankedPair implements ItemComparator
{
    /** Integer indicating the rank */
    public int rank;
    /** Creates a pair from a rank and the integer assigned to it */
    public RankedPair(int rank,int score)
    {
        this.score = score;
        this.rank = rank;
    }
    /** Implemented method for ItemComparator */
    public int compare(Object x, Object y)
    {
        // Orders by rank alone; score takes no part, so two pairs with the same rank compare as 0
        // whatever their scores.
        int result = 0;
        RankedPair item1 = (RankedPair)x;
        RankedPair item2 = (RankedPair)y;
        // A higher rank compares as greater, giving 1.
        if ( item1.rank > item2.rank )
        {
            result = 1;
        }
        else if ( item1.rank < item2.rank )
        {
            result = -1;
        }
        return result;
    }
    /** The integer assigned to the ranking field */
    public int score;
}
