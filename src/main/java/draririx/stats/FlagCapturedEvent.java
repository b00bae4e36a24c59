/*
 * Turns a flag-capture row into a time, a player index and a team. Rows with fewer than four
 * fields are reported as bad and marked invalid, and log() prints nothing for them.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class FlagCapturedEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int teamId, playerId;

// Time, Type, Index, Team
   public FlagCapturedEvent( Vector v )
   {
      if ( v.size()<4 )
      {
         valid = false;
         Debug.print("Bad 'Flag Captured' Event", 0);
      } else {
         valid = true;
         time = Double.valueOf( (String) v.elementAt(0) ).doubleValue();
         // Field 2 is the player and field 3 the team, as in the Time, Type, Index, Team layout.
         // Numbers that cannot be parsed throw out of the constructor.
         playerId = Integer.parseInt( (String) v.elementAt(2));
         teamId = Integer.parseInt( (String) v.elementAt(3));
      }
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
      Debug.print( "("+time+")"+"Flag Captured: team="+teamId+" player="+playerId, 0 );
   }
}
