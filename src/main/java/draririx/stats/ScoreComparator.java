package draririx.stats;

import draririx.debug.ItemComparator;

/**
 * Orders players by the counters at one column: higher balance compares greater, then fewer kills,
 * then fewer deaths.
 */
public class ScoreComparator implements ItemComparator
{
   int column;
   
   public ScoreComparator( int col )
   {
      column = col;
   }
   
   /**
    * Both items must be PlayerStats2, and column must index gameTypeStats, or a cast or index
    * exception is thrown.
    */
   public int compare( Object i1, Object i2 )
   {
      PlayerStats p1 = ((PlayerStats2)i1).gameTypeStats[column];
      PlayerStats p2 = ((PlayerStats2)i2).gameTypeStats[column];
      
      if ( p1.balance > p2.balance ) return 1;
      else if ( p1.balance < p2.balance ) return -1;
      else
      if ( p1.kills < p2.kills ) return 1;
      else if ( p1.kills > p2.kills ) return -1;
      else
      if ( p1.deaths<p2.deaths ) return 1;
      else if ( p1.deaths>p2.deaths ) return -1;
      else return 0;
   }
}
