/*
 * Holds one career summary (id, name, active flag, wins, losses, average) and converts it to and
 * from a flat byte record. The stream constructor reads the fields in exactly the order toBytes
 * writes them: int id, int name length, name bytes, boolean, two ints, then a double.
 */
package draririx.programs.ngStatsUT;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import draririx.debug.Debug;

public class CareerRecord {
   public String name;
   public int id;
   public int wins;
   public int losses;
   public boolean active;
   public double average;

   public CareerRecord() {
		name     = "";
		losses   = 0;
		wins     = 0;
		id       = -1;
		active   = false;
		average  = 0.0;
	}

	public CareerRecord(int i, String n, boolean a, int w, int l, double d) {
		name     = n;
		id       = i;
		active   = a;
		wins     = w;
		losses   = l;
		average  = d;
	}

	public CareerRecord(DataInputStream d) {
		try {
			id = d.readInt();
			int nameLen = d.readInt();
			byte b[] = new byte[nameLen];
			d.read(b,0,nameLen);
			name = new String(b,0,nameLen,"ISO-8859-1");
			active = d.readBoolean();
			wins = d.readInt();
			losses = d.readInt();
			average = d.readDouble();
		} catch(Exception e) { 
			// A read error is only logged: fields read so far keep their values, and the rest stay
			// at Java defaults, including a null name if the failure came before it.
			Debug.print("Error in CareerRecord.new: " + e.toString(),0);
		}
	}
	
	public byte[] toBytes() {
		try {
			// The fixed part is 25 bytes (4 id, 4 length, 1 flag, 4 wins, 4 losses, 8 average).
			// writeBytes keeps only the low byte of each char, so the name adds one byte per char.
			ByteArrayOutputStream b = new ByteArrayOutputStream(25+name.length());
	        DataOutputStream d = new DataOutputStream(b);
			d.writeInt(id);
			d.writeInt(name.length());
			d.writeBytes(name);
			d.writeBoolean(active);
			d.writeInt(wins);
			d.writeInt(losses);
			d.writeDouble(average); 	
			return b.toByteArray();
		} catch(Exception e) {
    	    Debug.print("Error in CareerRecord.writeDB: " + e.toString(),0);	
    	    return null;	  
    	}
	}	   
}
