/*
 * Reads a player-team row into the time, the player index from field 3 and the team index from
 * field 4. It sets changed to true when field 2 is anything other than the exact word Team. Rows
 * with fewer than five fields are flagged invalid.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerTeamEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int teamIndex;
   protected int playerId;
   protected boolean changed;

// Time, Type, ChangeOrTeam, Index, Team
   public PlayerTeamEvent( Vector v )
   {
      if ( v.size()<5 )
      {
         Debug.print("Bad 'Player Team' Event", 0);
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();
      playerId = Integer.parseInt( (String)v.elementAt(3));
      teamIndex = Integer.parseInt( (String)v.elementAt(4));
      // Only "Team" gives changed false; any other word in that position sets it to true. log()
      // does not print changed.
      if ( ((String)v.elementAt(2)).equals("Team") ) changed = false;
      else changed = true;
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
      Debug.print( "("+time+")"+"Player Team: Index="+teamIndex+" => "+playerId, 0 );
   }
}
