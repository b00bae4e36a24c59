/*
 * Records an item-deactivation row: the time, the item name from field 2 kept as text, and the
 * player index from field 3. A row with fewer than four fields makes the event invalid, and log()
 * then prints nothing.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class ItemDeactivateEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected String itemName;
   protected int playerId;

   public ItemDeactivateEvent( Vector v )
   {
      if ( v.size()<4 )
      {
         Debug.print( "Bad 'item_deactivate' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();
      itemName = (String)v.elementAt(2);
      // A non-numeric player index throws NumberFormatException, so the constructor fails rather
      // than producing an invalid event.
      playerId = Integer.parseInt( (String)v.elementAt(3) );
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
      Debug.print( "("+time+")"+"Item Deactivate "+" => "+playerId+" => "+itemName, 0 );
   }
}
