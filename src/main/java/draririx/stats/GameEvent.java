/*
 * Holds a generic name/value record with a timestamp: element 0 is the time, element 2 the name
 * and element 3 the value. A record with fewer than four items is invalid.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class GameEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected String gameName;
    protected String gameValue;
    protected String extra;

    public GameEvent(Vector items) {
        int size = items.size();
        
        if (size<4) {
            valid = false;
            Debug.print("Bad 'Game' Event", 0);
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        gameName = (String) items.elementAt(2);
        gameValue = (String) items.elementAt(3);

        // extra is taken only when the record has exactly five items; with six or more it is left
        // null.
        if (items.size() == 5) {
            extra = (String) items.elementAt(4);
        } else {
            extra = null;
        }
    }

    public boolean isValid() {
        return valid;
    }

    public double getTime() {
        return time;
    }

    public void log() {
    }
}
