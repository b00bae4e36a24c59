/*
 * Holds one player's ranking entry: a name, a retired flag, a level, a rating, a set of match
 * counters and a loaded flag. Values come in through setAll, which marks the entry loaded, or
 * through the stream constructor, which reads the binary layout that toBytes writes and leaves
 * loaded false. The stream constructor reads two layouts, and version 1 carries three extra ints
 * after rank. toBytes always writes the shorter layout, so reading a version 1 entry and writing
 * it back drops those three values.
 */
package draririx.programs.ngStatsUT;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import draririx.debug.Debug;

public class HashEntry {
	public String		name;
	public boolean      retired;
	public int          level;
	public double       rating;
	public int			wins;
	public int			losses;
	public int			draws;
	public int			goals;
	public int			assists;
	public int			rank;
	public int			minutes;
	public int			fouls;
	public int			shots;
	public int			passes;
	public int			saves;
	public int			tackles;
	public int			bonus;
	public int			cards;
	/**
	 * This is true only after setAll has filled the counters. The stream constructor and the
	 * name-based constructor set it false, and the default constructor leaves it at the Java
	 * default of false.
	 */
	public boolean      loaded;
	
	public HashEntry() {
		name     = "";
		retired  = false;
		level    = 0;
		rating   = 0.0;
		draws    = 0;
		losses   = 0;
		wins     = 0;
		rank     = 0;
		assists  = 0;
		goals    = 0;
		passes   = 0;
		shots    = 0;
		fouls    = 0;
		minutes  = 0;
		tackles  = 0;
		saves    = 0;
		bonus    = 0;
		cards    = 0;	
	}
	
	public HashEntry(String n, boolean r, int l) {
		// n must not be null, because new String(n) throws on null.
		name     = new String(n);
		retired  = r;
		level    = l;
		rating   = 0.0;
		draws    = 0;
		losses   = 0;
		wins     = 0;
		rank     = 0;
		assists  = 0;
		goals    = 0;
		passes   = 0;
		shots    = 0;
		fouls    = 0;
		minutes  = 0;
		tackles  = 0;
		saves    = 0;
		bonus    = 0;
		cards    = 0;
		loaded   = false;
	}
	
	/**
	 * Arguments come in the same order that toBytes writes the counters, which is not the field
	 * declaration order: cards comes before bonus.
	 */
	public void setAll(double rating, int wins, int losses, int draws, int goals, int assists, int rank, int minutes, int fouls, int shots, int passes, int saves, int tackles, int cards, int bonus) { 
		this.rating   = rating;
		this.wins     = wins;
		this.losses   = losses;
		this.draws    = draws;
		this.goals    = goals;
		this.assists  = assists; 
		this.rank     = rank;
		this.minutes  = minutes;
		this.fouls    = fouls;
		this.shots    = shots;
		this.passes   = passes;
		this.saves    = saves;
		this.tackles  = tackles;
		this.cards    = cards;
		this.bonus    = bonus;
		
		loaded   = true;
	}
	
	/**
	 * On a read error the exception is only logged, fields not yet read keep Java defaults, and the
	 * name is null, so the reader can tell a partly read entry.
	 */
	public HashEntry(DataInputStream d, int version) {
		try {				
			int nameLen = d.readInt();
			byte b[] = new byte[nameLen];
			d.read(b,0,nameLen);
			name = new String(b,0,nameLen,"ISO-8859-1");
			retired = d.readBoolean();
			level = d.readInt();
			rating = d.readDouble();
			wins = d.readInt();
			losses = d.readInt();
			draws = d.readInt();
			goals = d.readInt();
			assists = d.readInt();
			rank = d.readInt();
			
            // version 1 entries carry three more values that are skipped
            if (version == 1) {
			  d.readInt();
			  d.readInt();
			  d.readInt();
            }
			
			// From here the layout is the same for both versions, so the skip above keeps these
			// reads aligned.
			minutes = d.readInt();
			fouls = d.readInt();
			shots = d.readInt();
			passes = d.readInt();
			saves = d.readInt();
			tackles = d.readInt();
			cards = d.readInt();
			bonus = d.readInt();
			loaded = false;
		} catch(Exception e) {
    	    Debug.print("Error in HashEntry.new: " + e.toString(),0);		  
			name = null;
		}
	}
	
	public byte[] toBytes() {
		try {
			ByteArrayOutputStream b = new ByteArrayOutputStream(77+name.length());
	        DataOutputStream d = new DataOutputStream(b);
			// The record is 73 bytes plus one byte per name char: the length int, the flag, the
			// level, the rating double, then fourteen ints.
			d.writeInt(name.length());
			d.writeBytes(name);
			d.writeBoolean(retired);
			d.writeInt(level);
			d.writeDouble(rating);
			d.writeInt(wins);
			d.writeInt(losses);
			d.writeInt(draws);
			d.writeInt(goals);
			d.writeInt(assists);
			d.writeInt(rank);
            d.writeInt(minutes);
            d.writeInt(fouls); 
            d.writeInt(shots);
			d.writeInt(passes);
            d.writeInt(saves);
			d.writeInt(tackles);
            d.writeInt(cards);
			d.writeInt(bonus); 	
			return b.toByteArray();
		} catch(Exception e) {
    	    Debug.print("Error in HashEntry.writeDB: " + e.toString(),0);	
    	    return null;	  
    	}
	}
}
