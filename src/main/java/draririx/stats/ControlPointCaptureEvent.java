package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Parsed control point capture. Token 0 is the time, token 1 is not read, token 2 is the point
 * name and token 3 is its id.
 */
public class ControlPointCaptureEvent implements GameEvent2 {
	
	/**
	 * Whether or not this was a valid event
	 */
	protected boolean valid;
	
	/**
	 * The time at which this occurred
	 */
	protected double time;
	
	/**
	 * The name of the control point
	 */
	protected String pointName;
	
	/**
	 * The id of the point
	 */
	protected int pointId;
	
	/**
	 * Create a control point capture event 
	 * @param data the data tokenized
	 */
	public ControlPointCaptureEvent( Vector data ) {
		
		// Fewer than 4 tokens marks the event invalid, and log stays silent.
		if ( data.size() < 4 ) {
			valid = false;
			Debug.print( "Bad 'Control Point Capture' Event",0 );
			return;
		} 
		
		// valid data
		valid = true;
		
		time = Double.valueOf( (String) data.elementAt( 0 ) ).doubleValue();
		
		pointName = (String) data.elementAt( 2 );
		// A non-numeric id throws NumberFormatException from the constructor.
		pointId = Integer.parseInt( (String) data.elementAt( 3 ) );
		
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
		Debug.print( "(" + time + ")" + "Control Point Capture: >" + pointName + "< " + pointId, 0 );
	}
	
  
}
