/*
 * Records whether a player is a bot from a row with at least five fields: the time, the player
 * index in field 3 and a flag word in field 4. Rows shorter than five fields are marked invalid.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerIsABotEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int playerId;
   protected boolean  isBot;
//   "Time"     <Float>
//   "Type"     "Player"
//   "IsABot"   <bool>
//   "Index"    <Index>

   public PlayerIsABotEvent( Vector v )
   {
      if ( v.size()<5 )
      {
         Debug.print( "Bad 'Player IsABot' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      playerId = Integer.parseInt( (String)v.elementAt(3) );      
      String str = (String)v.elementAt(4);
      // Only the exact, case-sensitive words False, Falso, Nein and Faux count as false. Any other
      // text, including "false" or an empty field, makes isBot true.
      if ( str.equals("False") || str.equals("Falso") || str.equals("Nein") || str.equals("Faux") ) isBot = false;      
      else isBot = true;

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
      Debug.print( "("+time+")"+"Player IsABot: "+isBot+" => "+playerId, 0 );
   }
}
