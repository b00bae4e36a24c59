/*
 * Reads the time and the player index from field 3 of a player-disconnect row. Unlike the other
 * event types shown, parse errors are caught here: a short row or a bad number marks the event
 * invalid instead of throwing, and log() prints only valid events.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerDisconnectEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int playerId;
   
//   "Time"        <Float>
//   "Type"         "Player"
//   "Disconnect"  <Disconnect>
//   "Index"       <Index>

   public PlayerDisconnectEvent( Vector v )
   {
      // valid is set to true before parsing, so the catch must reset it; time can already hold a
      // parsed value when parsing the index fails.
      try {
      if ( v.size()<4 )
      {
         Debug.print( "Bad 'Player Disconnect' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      playerId = Integer.parseInt( (String)v.elementAt(3) );
      } catch( Exception e ) {
        Debug.print( "Invalid 'Player Disconnect' Event", 0 );
        valid = false;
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
      Debug.print( "("+time+")"+"Player Disconnect => "+playerId, 0 );
   }
}
