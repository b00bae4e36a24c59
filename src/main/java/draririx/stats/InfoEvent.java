/*
 * Keeps an info row's time and text, and copies every field after the third into details, so any
 * row with more than two fields is accepted. log() prints the text line, then one indented line
 * for each extra field.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class InfoEvent implements GameEvent2
{
   protected boolean valid;
   protected double time;
   protected String text;
   protected Vector details;
   
   // Time, Type, Info, Extra...
   public InfoEvent( Vector v )
   {
      int size = v.size();
      if ( size<3 )
      {
         Debug.print( "Bad 'Info' Event", 0 );
         valid = false;
         return;
      }

      valid = true;
      time = Double.valueOf( (String)v.elementAt(0) ).doubleValue();      
      text = (String)v.elementAt(2);
      details = new Vector();
      // Copying starts at index 3, so a three-field row gives an empty details Vector and a
      // six-field row gives three entries.
      for( int i=3; i<size; ++i ) details.addElement( v.elementAt(i) );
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
      int size = details.size();
      Debug.print( "("+time+")"+"Info "+text, 0 );
      for( int i=0; i<size; ++i )
         Debug.print( "      => "+details.elementAt(i), 0 );
   }
}
