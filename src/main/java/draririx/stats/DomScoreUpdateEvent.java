/*
 * Stores one score update from a four-field row: the time, an index kept as playerId, and a
 * floating-point score. Short rows are flagged invalid and leave time, playerId and score at zero,
 * and log() then does nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class DomScoreUpdateEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int playerId;
   protected double score;

                                 
//  "Time","Type","Index","Score"
   public DomScoreUpdateEvent( Vector v )
   {
      if ( v.size()<4 )
      {
         Debug.print( "Bad 'dom_score_update' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      // The index is parsed as an int and the score as a double, so "3" and "12.5" give 3 and
      // 12.5; malformed text throws instead.
      playerId = Integer.parseInt( (String)v.elementAt(2) );
      score = Double.valueOf( (String)v.elementAt(3) ).doubleValue();
   }
   
   public boolean isValid()
   {
      return valid;
   }
   
   public double getTime()
   {
      return time;
   }

   public void log()
   {
      if ( !valid ) return;
      Debug.print( "("+time+")"+"Dom Score "+" => "+playerId+" => "+score, 0 );
   }
}
