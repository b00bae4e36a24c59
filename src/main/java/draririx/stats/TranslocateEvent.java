package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Parsed translocate line. Token 0 is the time, token 1 is not read, and token 2 is the target id.
 */
public class TranslocateEvent implements GameEvent2 {
	
	/**
	 * Whether or not this was a valid event
	 */
	protected boolean valid;
	
	/**
	 * The time at which this occurred
	 */
	protected double time;
	
	/**
	 * The id passed to translocate to
	 */
	protected int targetId;
	
	/**
	 * Create a translocate event 
	 * @param data the data tokenized
	 */
	public TranslocateEvent( Vector data ) {
		
		// Fewer than 3 tokens leaves the event invalid with default fields, and log prints
		// nothing.
		if ( data.size() < 3 ) {
			Debug.print( "Bad 'Translocate' Event",0 );
			valid = false;
			return;
		} 
		
		// valid data
		valid = true;
		time = Double.valueOf( (String) data.elementAt( 0 ) ).doubleValue();
		// A non-numeric token throws NumberFormatException out of the constructor.
		targetId = Integer.parseInt( (String) data.elementAt( 2 ) );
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
	
		Debug.print( "(" + time + ")" + "Translocate " + " => " + targetId,0 );
	
	}
	
  
}
