/*
 * Records when an assault timelimit event happened and keeps the third field as raw text, without
 * checking that it is "start" or "stop". Rows shorter than three fields are marked invalid, and
 * log() skips them.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class AssaultTimelimitEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected String state;

//   "Time"           <Time>          Float
//   "Type"           "Assault"       String
//   "Timelimit"      <timelimit>     "start" or "stop"

   public AssaultTimelimitEvent( Vector v )
   {
      if ( v.size()<3 )
      {
         Debug.print( "Bad 'Assault Timelimit' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      // A non-numeric time throws NumberFormatException from the constructor instead of marking
      // the event invalid.
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();
      state = (String)v.elementAt(2);      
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
      Debug.print( "("+time+")"+"Assault Timelimit => "+state, 0 );
   }
}
