/*
 * Keeps the time and one integer from field 2 of a throw-trans row in value. Rows with fewer than
 * three fields are marked invalid, and log() prints the value only for valid events.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class ThrowTransEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int value;
   
   // Index?, TransIndex
   public ThrowTransEvent( Vector v )
   {
      if ( v.size()<3 )
      {
         Debug.print( "Bad 'Throw Trans' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      // A non-integer field 2 throws NumberFormatException from the constructor.
      value = Integer.parseInt( (String)v.elementAt(2) );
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
      Debug.print( "("+time+")"+"Throw Trans"+" => "+value, 0 );
   }
}
