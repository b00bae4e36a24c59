/*
 * Reads a player rename record into an old name, a new name and a player id, with a timestamp. The
 * record needs at least five items; element 3 is always the old name, while the position of the id
 * depends on the record length.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class PlayerRenameEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected String oldName;
    protected String newName;
    protected int playerId;

    public PlayerRenameEvent(Vector items) {
        int size = items.size();

        if (size<5) {
            Debug.print("Bad 'Player Rename' Event", 0);
            valid = false;
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        oldName = (String) items.elementAt(3);

        // Five items means there is no new name: newName becomes empty and the id is element 4.
        // Six or more puts the new name at 4 and the id at 5.
        if (size<6) {
            newName = "";
            playerId = Integer.parseInt((String) items.elementAt(4));
        } else {
            newName = (String) items.elementAt(4);
            playerId = Integer.parseInt((String) items.elementAt(5));
        }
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
            +"Player Rename: " + oldName + "::" + newName + " => " + playerId, 0);
    }
}
