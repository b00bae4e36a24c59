/*
 * Holds one head-shot row as a time plus the attacker and victim indices from fields 2 and 3, and
 * marks rows with fewer than four fields invalid. log() prints the attacker before the victim; for
 * example, time 12 with attacker 2 and victim 5 prints "(12.0)HeadShot 2 => 5".
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class HeadShotEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected int attackerId;
   protected int victimId;
   
// "Time", "Type", "Attacker", "Victim"
   public HeadShotEvent( Vector v )
   {
      if ( v.size()<4 )
      {
         Debug.print( "Bad 'Head Shot' Event", 0 );
         valid = false;
         return;
      }
      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      attackerId = Integer.parseInt( (String)v.elementAt(2) );
      victimId = Integer.parseInt( (String)v.elementAt(3) );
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
      Debug.print( "("+time+")"+"HeadShot "+attackerId+" => "+victimId, 0 );
   }
}
