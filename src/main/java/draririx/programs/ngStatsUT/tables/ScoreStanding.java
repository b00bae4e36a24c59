/*
 * Reads a win count and a loss count for one index from two Vectors of Integer on PlayerStats and
 * turns them into a win percentage. compare ranks more wins higher, and when wins tie, fewer
 * losses.
 */
package draririx.programs.ngStatsUT.tables;

import draririx.stats.PlayerStats;
import draririx.debug.ItemComparator;

class ScoreStanding implements ItemComparator
{
    int index;
    int wins;
    int losses;
    double winPercent;
    public ScoreStanding(PlayerStats x,int index)
    {
        this.index = index;
        // An index past the end of either Vector counts as 0, not as an error.
        if ( x.killCounts.size() > index )
        {
            this.wins = ((Integer)x.killCounts.
                elementAt(index)).intValue();
        }
        else
        {
            this.wins = 0;
        }   
        if ( x.teamKillCounts.size() > index )
        {
            this.losses = ((Integer)x.teamKillCounts.
                elementAt(index)).intValue();
        }
        else
        {
            this.losses = 0;
        }
        // Example: 3 wins and 1 loss give 75.0. With no wins the result is 0, which also avoids
        // dividing 0 by 0.
        if ( wins > 0 )
        {
            this.winPercent = (wins*100.0)/
                (wins + losses);
        }
        else
        {
            this.winPercent = 0;
        }
    }

    public int compare(Object x,Object y)
    {
        int result = 0;
        ScoreStanding item1 = (ScoreStanding)x;
        ScoreStanding item2 = (ScoreStanding)y;
        if ( item1.wins > item2.wins )
        {
            result = 1;
        }
        else if ( item1.wins < item2.wins )
        {
            result = -1;
        }
        else
        {
            if ( item1.losses < item2.losses )
            {
                result = 1;
            }
            else if ( item1.losses > item2.losses )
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
