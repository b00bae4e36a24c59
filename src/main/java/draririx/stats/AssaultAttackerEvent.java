/*
 * Turns one tokenized log record into an event holding a timestamp and an attacker id, and prints
 * it through Debug when valid. A record with fewer than three items is marked invalid and keeps
 * default field values.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class AssaultAttackerEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected int attackerId;

    public AssaultAttackerEvent(Vector items){
        int size = items.size();

        if (size<3) {
            Debug.print("Bad 'Assault Attacker' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        // Element 0 must be the time and element 2 the id; text that does not parse throws
        // NumberFormatException out of the constructor.
        time = Double.valueOf((String) items.elementAt(0));
        attackerId = Integer.parseInt((String) items.elementAt(2));
    }

    public boolean isValid() {
        return valid;
    }

    public double getTime() {
        return time;
    }

    public void log() {
        if (!valid) return;

        Debug.print( "("+time+")"
            +"Assault Attacker" + " => " + attackerId, 0);
    }
}
