/*
 * Stores a player ping row in which field 3 is the ping and field 4 is the player index. A row
 * needs at least five fields or it is marked invalid.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerPingEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int ping;
   protected int playerId;

//   "Time"     <Float>
//   "Type"     "Player"
//   "Ping"     <ping>
//   "Index"    <Index>

   public PlayerPingEvent( Vector v )
   {
      if ( v.size()<5 )
      {
         Debug.print( "Bad 'Player Ping' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      // The ping comes before the index in the row, but log() prints the player first; for
      // example, fields "80" and "4" print "Player Ping: 4 => 80".
      ping = Integer.parseInt( (String)v.elementAt(3) );
      playerId = Integer.parseInt( (String)v.elementAt(4) );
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
      Debug.print( "("+time+")"+"Player Ping: "+playerId+" => "+ping, 0 );
   }
}
