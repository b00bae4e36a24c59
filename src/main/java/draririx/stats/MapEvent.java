/*
 * Parses a map record into a timestamp (element 0), a map name (element 2) and a map type (element
 * 3), both kept as raw strings. Fewer than four items marks it invalid; when valid, log prints
 * time, name and type.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

public class MapEvent implements GameEvent2 {

    protected boolean valid;
    protected double time;
    protected String mapName;
    protected String mapType;

    public MapEvent(Vector items) {
        int size = items.size();

        if (size<4) {
            valid = false;
            Debug.print("Bad 'map' Event", 0);
            return;
        }
        valid = true;
        time = Double.valueOf((String) items.elementAt(0));
        mapName = (String) items.elementAt(2);
        mapType = (String) items.elementAt(3);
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
            +"Map" + "=>" + mapName + "=>" + mapType, 0);
    }
}
