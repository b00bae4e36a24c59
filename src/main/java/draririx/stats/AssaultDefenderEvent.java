/*
 * Holds the time and the defender player index read from field 2 of an assault-defender row. A row
 * with fewer than three fields is marked invalid and keeps zero values, and log() then prints
 * nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class AssaultDefenderEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int playerId;
   
// "Time", "Type", "Defender"
   public AssaultDefenderEvent( Vector v )
   {
      if ( v.size()<3 )
      {
         Debug.print( "Bad 'Assault Defender' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      // Field 1, the type tag, is not read. A non-numeric time or index throws
      // NumberFormatException out of the constructor.
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      playerId = Integer.parseInt( (String)v.elementAt(2) );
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
      Debug.print( "("+time+")"+"Assault Defender => "+playerId, 0 );
   }
}
