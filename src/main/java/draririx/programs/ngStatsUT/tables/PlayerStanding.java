/*
 * Builds one standing for a single index from three PlayerStats arrays and orders standings by
 * that data. compare gives a positive result for the item with the larger margin, and when margins
 * tie, for the one with fewer misses. The index must lie within all three arrays.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.stats.PlayerStats;
import draririx.debug.ItemComparator;

class PlayerStanding implements ItemComparator
{
    int index;
    int margin;
    int hits;
    int misses;
    int pending;
    double hitPercent;

    public PlayerStanding(PlayerStats x,int index)
    {
        this.index = index;
        // margin is kills minus suicides at the same index. The deaths count enters only as
        // misses, as a tie-breaker.
        margin = x.killsByWeapon[index] - x.suicidesByClass[index];
        hits = x.killsByWeapon[index];
        misses = x.deathsBySource[index];
        pending = x.suicidesByClass[index];
        // Example: hits 6, misses 2, pending 2 gives margin 4 and hitPercent 60.0. No hits gives 0
        // and skips the division.
        if ( hits > 0 )
        {
            hitPercent = (hits*100.0)/
            (hits+misses+pending);
        }
        else
        {
            hitPercent = 0;
        }
    }

    public int compare(Object x,Object y)
    {
        int result = 0;
        PlayerStanding item1 = (PlayerStanding)x;
        PlayerStanding item2 = (PlayerStanding)y;
        /* is the margin higher?*/
        if ( item1.margin > item2.margin )
        {
            result = 1;
        }
        else if ( item1.margin < item2.margin )
        {
            result = -1;
        }
        else
        {
            /* Margins tie, fewer misses rank higher*/
            if ( item1.misses < item2.misses )
            {
                result = 1;
            }
            else if ( item1.misses > item2.misses )
            {
                result = -1;
            }
            else
            {
                result = 0;
            }
        }
        return result;
    }
}
