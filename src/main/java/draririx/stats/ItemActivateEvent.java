/*
 * Builds an item activation event from a tokenized record: element 0 is the time, element 2 the
 * item name and element 3 its numeric id, with element 1 unread.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class ItemActivateEvent implements GameEvent2
{
    protected boolean valid;
    protected double time;
    protected String itemName;
	protected int itemId;

    public ItemActivateEvent(Vector eventVector)
    {
		int size = eventVector.size();
		// Four elements are the minimum because element 3 is the last one read; a shorter vector
		// leaves the event invalid and unlogged.
		if( size < 4) {
            Debug.print("Bad 'item_activate' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = (Double.valueOf((String)(eventVector.elementAt(0)))).doubleValue();
        itemName = (String)(eventVector.elementAt(2));
        // A non-integer id throws NumberFormatException out of the constructor.
        itemId = Integer.parseInt((String)(eventVector.elementAt(3)));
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
        if(!valid) return;
        Debug.print("(" + time + ")" + "Item Activate " + " => " + itemId + " => " + itemName, 0);
    }
}
