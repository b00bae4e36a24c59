/*
 * Splits a text buffer into a Vector of rows, one for each non-blank line that does not start with
 * '#'. Each row is itself a Vector of the tab-separated String fields on that line. Any exception
 * during the scan is reported through Debug, and the rows gathered so far are still returned.
 */
package draririx.log;

import java.util.Vector;
import draririx.debug.Debug;

//**************************************************************************************************
/**
   Parses log entries into vectors.
   
*/
//**************************************************************************************************

public class LogParser
{
   public static Vector parse( String buf )
   {  int     pos = 0,
              tab,
              cr,
              eol,
              ptab;
      boolean done;
      
      Debug.print( "I ngLog.parse", 1 );
      Vector log = new Vector();
      
      try {
         int len = buf.length();
         // An empty buffer returns an empty Vector without entering the loop.
         if ( len==0 ) return log;
         
         do
         {
            eol = buf.indexOf( '\n', pos );
            // The last line may have no trailing newline, so the end of the buffer closes it.
            if ( eol<0 ) eol = len;

            String line = buf.substring( pos, eol );
            // skip blank lines and comments
            if ( line.length()==0 || line.charAt(0)=='\n' || line.charAt(0)=='\r' || line.charAt(0)=='#' )
            {
               pos = eol+1;
               continue;
            }

            Vector v = new Vector();
            ptab = 0;
            done = false;
            while( !done )
            {
               tab = line.indexOf( '\t', ptab );
               if ( tab<0 ) 
               {
                  tab = line.length();
                  done = true;
               }
               cr = line.indexOf( '\r', ptab );
               // A carriage return before the next tab ends the field, so the last field of a CRLF
               // line loses its '\r'; for example "1.5\tKill\r" gives the fields "1.5" and "Kill".
               if ( cr>=0 && cr<tab ) tab = cr;
               String entry = line.substring( ptab, tab );
               v.addElement( entry );
               // Moving past the separator means two adjacent tabs produce an empty-string field;
               // for example "a\t\tb" gives "a", "" and "b".
               ptab = tab+1;
            }
                        
            log.addElement( v );
            pos = eol+1;
         } while( pos<len );
      } catch( Exception e ) {
         // Errors are only logged, so the caller gets only the rows completed before the failure.
         Debug.print( "Error in ngLog.parse: "+e.toString(), 0 );
      }
      
      Debug.print( "O ngLog.parse", 1 );
      return log;
   }
}
