package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Parsed typing line. Token 0 is the time, token 1 is not read, token 2 is the start/stop flag and
 * token 3 is the message length.
 */
public class TypingEvent implements GameEvent2 {
	
	/**
	 * Whether or not this was a valid event
	 */
	protected boolean valid;
	
	/**
	 * The time at which this occurred
	 */
	protected double time;
	
	/**
	 * The message length
	 */
	protected int messageLength;
	
	/**
	 * Whether or not this is starting or stopping typing
	 */
	protected boolean typing;
	
	/**
	 * Create a typing event 
	 * @param data the data tokenized
	 */
	public TypingEvent( Vector data ) {
		
		// Fewer than 4 tokens marks the event invalid, and the fields keep their defaults.
		if ( data.size() < 4 ) {
			Debug.print( "Bad 'Typing' Event",0 );
			valid = false;
			return;
		} 
		
		// valid data
		valid = true;
		time = Double.valueOf( (String) data.elementAt( 0 ) ).doubleValue();
		// Parsed before the flag is checked, so a bad length throws even when the flag is
		// readable.
		messageLength = Integer.parseInt( (String) data.elementAt( 3 ) );
		// Only the exact text "False" means stopped. Any other value, including "false", counts as
		// typing.
		if ( ( (String) data.elementAt( 2 ) ).equals( "False" ) ) {
			typing = false;	
		} else {
			typing = true;
		}
	}

	/**
	 * @see GameEvent2#isValid()
	 */
	public boolean isValid() {
		return ( valid );
	}

	/**
	 * @see GameEvent2#getTime()
	 */
	public double getTime() {
		return ( time );
	}

	/**
	 * @see GameEvent2#log()
	 */
	public void log() {
		// no valid?  no log!
		if ( !valid ) return;
	
		Debug.print( "(" + time + ")" + "Typing: " + typing + " => " + messageLength,0 );
	
	}
	
  
}
