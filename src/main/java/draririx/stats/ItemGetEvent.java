package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Parsed item_get line. Token 0 is the time, token 1 is not read, token 2 is the name and token 3
 * is the id.
 */
public class ItemGetEvent implements GameEvent2 {
	
	/**
	 * Whether or not this was a valid event
	 */
	protected boolean valid;
	
	/**
	 * The time at which this occurred
	 */
	protected double time;
	
	/**
	 * The name of the item gotten
	 */
	protected String itemName;
	
	/**
	 * The id of the item
	 */
	protected int itemId;
	
	/**
	 * Create an item get event 
	 * @param data the data tokenized
	 */
	public ItemGetEvent( Vector data ) {
		
		// Fewer than 4 tokens marks the event invalid, and the fields keep their defaults.
		if ( data.size() < 4 ) {
			Debug.print( "Bad 'item_get' Event",0 );
			valid = false;
			return;
		} 
		
		// valid data
		valid = true;
		time = Double.valueOf( (String) data.elementAt( 0 ) ).doubleValue();
		itemName = (String) data.elementAt( 2 );
		// A non-numeric id throws NumberFormatException even though valid is already true.
		itemId = Integer.parseInt( (String) data.elementAt( 3 ) );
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
	
		Debug.print( "(" + time + ")" + "Item Get " + " => " + itemId + " => " + itemName,0 );
	
	}
	
  
}
