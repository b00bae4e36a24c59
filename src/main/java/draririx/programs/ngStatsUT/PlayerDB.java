/*
 * Keeps every player's stats in one random-access file of 16 KB pages, with player n on page n+4
 * behind four header pages. Those pages start with a version byte and a big-endian player count at
 * bytes 1 to 4. All state is static, so open must run first; getPlayer and putPlayer then move
 * single pages, and close writes the in-memory count back. Pages are encoded by playerToBytes and
 * decoded by bytesToPlayer, which walk the same fixed sequence of stat blocks. A version 1 file
 * found by open is rewritten by convertV1V2 and reopened.
 */
package draririx.programs.ngStatsUT;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.RandomAccessFile;

import draririx.debug.Debug;
import draririx.stats.PlayerStats;
import draririx.stats.PlayerStats2;
import draririx.stats.UnrealSpecs;

public class PlayerDB {
	//
	// DB File Format
	// 
	// version (1byte)
	// pCount(4bytes)
	//
	// The first four pages hold the header, every following page holds one player
	// version (4 bytes)
	// PlayerStats2 object stored using pstat format
	//
	
	private static RandomAccessFile   dbFile;
	/**
	 * This is the file length in bytes as read by open; putPlayer resets it to the end of a grown
	 * region.
	 */
	private static int		dbFileLen;
	private static int		pNum; // number of pages, including the four header pages
	private static int		pSize;
	/**
	 * When true, a new file gets no zeroed header pages. Growth then extends the file by one int
	 * written past the new end instead of by writing zeroed pages.
	 */
	private static boolean 	        pExpand;
	static int		pCount; // player pages in use; Totals numbers new players after them

	public static boolean open(File file, boolean pleaseExpand, int oldDBCount, boolean oldDBFormatFlag) {
		try { 
			byte test[] = new byte[1]; 

			pExpand = pleaseExpand;
			dbFile = new RandomAccessFile(file, "rw");
			dbFileLen = (int)dbFile.length();
			pSize     = (16*1024);                                     // 16KB per page
			// The page count rounds up: a 16385-byte file gives 16385/16384 = 1, plus 1 for the
			// remainder, so pNum is 2.
			pNum      = dbFileLen/pSize;
			if ((dbFileLen % pSize) != 0) pNum++;
	
			if (dbFileLen > 0) {
				// existing file: check db format version
				dbFile.seek(0);
				dbFile.read(test,0,1);
				// Any version above 2 is refused and the file is closed, which leaves dbFile
				// unusable until open runs again.
				if (test[0] > 2) {
					Debug.print("Error PlayerDB.open: Invalid DB Version",0);
					Debug.print("    DB Version = " + Integer.toString(test[0]),0);
					Debug.print("    Current Version = 1",0);
					dbFile.close();
					return false;
				} else if (test[0] == 1) {
					Debug.print("Updating Player DB from Version 1 to Version 2...",0);
					Debug.print("Please Be Patient :-D",0);
					// On success, convertV1V2 has already reopened the converted file through
					// open, so pNum and pCount come from the new file.
					if (convertV1V2(file,oldDBCount,oldDBFormatFlag) == false) {
						Debug.print("Conversion Failed! send email to help@playerstats.example",0);
						return false;
					}
					Debug.print("Conversion Successful! Resuming updates...",0);
				} else {
					// grab our player count
					byte c[] = new byte[4];					
					dbFile.seek(1);
					dbFile.read(c,0,4);           
					ByteArrayInputStream bio = new ByteArrayInputStream(c);
					DataInputStream di = new DataInputStream(bio);
        			pCount = di.readInt();
        			Debug.print("Player DB is Version " + test[0],0);
				}
			} else {
				// new file: so set db format version
				test[0] = 2;
				// In both branches pNum stays 0, because it was derived from the empty length.
				// putPlayer treats pNum 0 as the point where player pages start.
				if (!pExpand) { 
					// Write 4 Blank Pages For DB Indexing
					dbFile.seek(0);
					byte c[] = new byte[pSize*4];
					dbFile.write(c,0,pSize*4);
				}
				dbFile.seek(0);
				dbFile.write(test,0,1);
				pCount = 0;
			}    
			return true;
		} 
		catch(Exception e) { 
			Debug.print("Error PlayerDB.open: " + e.toString(),0);
			return false;
		}
	}
	
	/**
	 * putPlayer only raises pCount in memory, so close must run for the count to reach the file.
	 * Afterwards dbFile is null, and any page call fails into its catch.
	 */
	public static void close() {
		try {
			
			ByteArrayOutputStream b = new ByteArrayOutputStream(4);
			DataOutputStream d = new DataOutputStream(b);
			d.writeInt(pCount);
			byte c[] = b.toByteArray();
			dbFile.seek(1);
			dbFile.write(c,0,4);  				
			dbFile.close(); 
			dbFile = null;
		} 
		catch(Exception e) { 
			Debug.print("Error PlayerDB.close: " + e.toString(),0);
		}
	}
	
	public static PlayerStats2 getPlayer(int p) {
		try {
			// p is a zero-based player index. With pNum 7 (four header pages and three players), p
			// 2 reads page 6, while p 3 gives l 7 and is refused.
			int l = p + 4; // first four pages are DB indexing stuff
			
			if ((l >= pNum) || (l <= 0)) {
				// p from -3 to -1 lands on header pages 1 to 3 and returns null without a message.
				if ((l > 0) && (l < 4)) {
					// its one of first four pages (added by us) so return null
					return null;
				}
				
				Debug.print("Error PlayerDB.getPlayer: Invalid Player Requested",0);
				Debug.print("      loc=" + Integer.toString(l),0);
				Debug.print("      num=" + Integer.toString(pNum),0);
				return null;
			}
			
			byte c[] = new byte[pSize];
			dbFile.seek(pSize*l);
			// A whole page is read from its start. bytesToPlayer gets v 0, so it reads the first
			// int of the page as the format.
			dbFile.read(c,0,pSize);
			
			PlayerStats2 ps = bytesToPlayer(c,0,false);
			// units carries the index back, so putPlayer writes the player to the same page.
			ps.units = p;
			return ps; 
		} 
		catch(Exception e) {
			Debug.print("Error PlayerDB.getPlayer: " + e.toString(),0);
			return null;
		}
	}
	
	public static boolean putPlayer(PlayerStats2 ps) {
		try { 
			// A write may replace any page below pNum or append exactly the page at pNum; a gap
			// past pNum is refused. Pages up to 4 pass whatever pNum is.
			int l       = ps.units + 4; // first four pages are header stuff
			
			// empty db: the first player page follows the header pages
			if ((pNum == 0) && (l == 4)) { pNum = 4; }
			
			// boundry checks
			if (((l > pNum) && (l > 4)) || (l < 0)) {
				Debug.print("Error PlayerDB.putPlayer: loc>num",0);
				Debug.print("      loc=" + Integer.toString(l),0);
				Debug.print("      num=" + Integer.toString(pNum),0);
				return false;
			}
			
			// Growth happens when the appended page index leaves 4 after division by 100 (pages 4,
			// 104, 204 and so on), and reserves 100 pages each time. For the first player pNum is
			// 4, so the file is set to reach 104 pages.
			if ((l == pNum) && ((pNum % 100) == 4)) {
				// expand db by 100 pages (on l == pNum)
				dbFileLen = pSize*(pNum+100);
				
				if (pExpand) {
					// Writing one int at the new end makes the file at least that long without
					// writing the pages in between.
					dbFile.seek(dbFileLen);
					dbFile.writeInt(0);
				} else {
					byte c[] = new byte[pSize*100];
					dbFile.seek(pSize*pNum);
					dbFile.write(c,0,pSize*100);
				}
			}
			// A page past the last player, appended or reserved by an earlier growth, holds a new
			// player; overwriting an existing player changes neither pNum nor pCount.
			if (l == pNum) { pNum++; } // page appended
			// Example: the first put on an empty file has units 0, so l is 4. pNum becomes 4,
			// growth runs, then pNum becomes 5 and pCount 1.
			if (l - 4 >= pCount) { pCount = l - 3; } // new player
			
			byte c[] = playerToBytes(ps);        
			// Only the serialized length is written; bytes of the page beyond it keep their
			// earlier content.
			dbFile.seek(pSize*l);
			dbFile.write(c,0,c.length);
			return true;
		} 
		catch(Exception e) { 
			Debug.print("Error PlayerDB.putPlayer: " + e.toString(),0);
		}
		return false;  		  		     
	}
    
	/**
	 * Block order and full flags must match bytesToPlayer exactly, since records carry no field
	 * tags. Among the game type blocks, only gameTypeStats[1] gets the full tail.
	 */
	public static byte[] playerToBytes(PlayerStats2 s) {
		try {
			// bytesToPlayer uses this number to choose int or long time fields and to choose
			// between 9 and all pickupCounts entries.
			int format = 3;
			ByteArrayOutputStream o = new ByteArrayOutputStream(pSize);			
			DataOutputStream d      = new DataOutputStream(o);
			
			//
			// Write Out Standard Stuff
			//
			d.writeInt(format);
			
			// total stats
			pstatsToBytes(s.totalStats,d,true);
			
			// team stats
			pstatsToBytes(s.teamStats,d,true);
			
			// char models
			pstatsToBytes(s.charStats,d,true);
	    	
			pstatsToBytes(s.gameTypeStats[0],d,false);
			pstatsToBytes(s.gameTypeStats[1],d,true);
			pstatsToBytes(s.gameTypeStats[2],d,false);
			pstatsToBytes(s.gameTypeStats[3],d,false);
			pstatsToBytes(s.gameTypeStats[4],d,false);
			pstatsToBytes(s.gameTypeStats[5],d,false);
			pstatsToBytes(s.gameTypeStats[6],d,false);
			
	    	// Record size depends on the lengths of the UnrealSpecs name tables, so changing a
	    	// table changes the layout of every stored page.
	    	for(int u=0;u<UnrealSpecs.pickupNamesEn.length;u++) {
	    		pickupsToBytes(s.activePickupStats[u],d);
	    	}
	    	for(int w=0;w<UnrealSpecs.multiKillNamesEn.length;w++) {
	    		pickupsToBytes(s.activeMultiKillStats[w],d);
	    	}
			
			return o.toByteArray();
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.playerToBytes: " + e.toString(),0);
		}
		return null;
	}
    
	/**
	 * v 1 means an old page with no format int, and convert then picks format 1 or 2; any other v
	 * reads the format from the first int. getPlayer passes v 0, and convertV1V2 passes v 1
	 * through readPlayer.
	 */
	public static PlayerStats2 bytesToPlayer(byte b[], int v, boolean convert) {
		try {	
			ByteArrayInputStream  a = new ByteArrayInputStream(b);
			DataInputStream  	  d = new DataInputStream(a);
			PlayerStats2          s = new PlayerStats2(0.0);					
			int                   fmt = 1;
			
			//
			// Read In Standard Stuff
			//
			
			if (v!=1) { 
				fmt = d.readInt();
	    	} else {
		    	if (convert) {
		    		fmt = 1;
		    	} else {
		    		fmt = 2;
		    	}
	    	}
			// total stats
			bytesToPStats(s.totalStats,d,true,fmt);
			
			// team stats
			bytesToPStats(s.teamStats,d,true,fmt);
			
			// char models
			bytesToPStats(s.charStats,d,true,fmt);
	    	
			bytesToPStats(s.gameTypeStats[0],d,false,fmt);
			bytesToPStats(s.gameTypeStats[1],d,true,fmt);
			bytesToPStats(s.gameTypeStats[2],d,false,fmt);
			bytesToPStats(s.gameTypeStats[3],d,false,fmt);
			bytesToPStats(s.gameTypeStats[4],d,false,fmt);
			
			if (fmt <= 2) {		    
				// older formats hold an extra block that is merged into the first category
				bytesToPStats(s.gameTypeStats[5],d,false,fmt);
				s.gameTypeStats[0].merge(s.gameTypeStats[5]);
				s.gameTypeStats[0].mergeCount+=s.gameTypeStats[5].mergeCount-1;
			}
	    	// Slot 5 was used as scratch above. This read sets again every field the call writes,
	    	// holding the next stored block.
	    	bytesToPStats(s.gameTypeStats[5],d,false,fmt);
	    	bytesToPStats(s.gameTypeStats[6],d,false,fmt);
	    	
	    	
	    	for(int u=0;u<UnrealSpecs.pickupNamesEn.length;u++) {
	    		bytesToPickups(s.activePickupStats[u],d,fmt);
	    	}
	    	for(int w=0;w<UnrealSpecs.multiKillNamesEn.length;w++) {
	    		bytesToPickups(s.activeMultiKillStats[w],d,fmt);
	    	}
			
			return s;
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.bytesToPlayer: " + e.toString(),0);
		}
		return null;
	} 
	
	/**
	 * Each entry is 24 bytes (a double and four ints) in every format, which is why bytesToPickups
	 * ignores its format argument.
	 */
	public static void pickupsToBytes(PlayerStats p, DataOutputStream d) {
		try {		
			d.writeDouble(p.netScore);
			d.writeInt(p.mergeCount);		
			d.writeInt(p.hits);
			d.writeInt(p.kills);
			d.writeInt(p.deaths);
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.pickupsToBytes: " + e.toString(),0);
		}
	}
    
	public static void bytesToPickups(PlayerStats p, DataInputStream d, int format) {
		try {			
			p.netScore = d.readDouble();
			p.mergeCount = d.readInt();			
			p.hits = d.readInt();
			p.kills = d.readInt();
			p.deaths = d.readInt();
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.bytesToPickups: " + e.toString(),0);
		}
	}
    
	/**
	 * Errors are logged and swallowed here, so playerToBytes gets no sign of a short write.
	 */
	public static void pstatsToBytes(PlayerStats s, DataOutputStream d, boolean full) {
		try {			
			d.writeDouble(s.netScore);
			d.writeInt(s.hits);
			d.writeInt(s.kills);		
			d.writeInt(s.suicides);
			d.writeInt(s.teamDeaths);
			d.writeInt(s.deaths);
			d.writeLong(s.itemPickups);
			d.writeLong(s.totalTime);
			d.writeInt(s.timeSamples);
			d.writeInt(s.mergeCount);
			d.writeInt(s.chatCount);
			d.writeInt(s.objectiveCount);
			d.writeInt(s.dominationCount);
			d.writeInt(s.buildingCount);			
			d.writeInt(s.shortBursts);
			d.writeInt(s.mediumBursts);			
			d.writeInt(s.longBursts);
			d.writeInt(s.extendedBursts);
			d.writeInt(s.roundCount);
			d.writeInt(s.interactionCount);
			d.writeInt(s.grenadeCount);
			d.writeInt(s.gibCount);
			d.writeDouble(s.rating);
			
	    	for(int w=0;w<UnrealSpecs.weaponNamesEn.length;w++) {
	    		d.writeInt(s.killsByWeapon[w]);
	    		d.writeInt(s.deathsByWeapon[w]);
	    		d.writeInt(s.deathsBySource[w]);
	    		d.writeInt(s.killsBySource[w]);
	    		d.writeInt(s.suicidesByClass[w]);
	    	}
    	
	    	for(int i=0;i<UnrealSpecs.deathTypeNames.length;i++) {
	    		d.writeInt(s.pickupCounts[i]);
	    	}
	    	
	    	for(int r=0;r<UnrealSpecs.itemNamesEn.length;r++) {
	    		d.writeInt(s.pickupsByItem[r]);
	    	}
	    	if (full) {
	    		d.writeInt(s.itemCount);
	    		d.writeInt(s.extraCount);
	    		d.writeInt(s.captureCount);
	    		d.writeInt(s.assistCount);
	    		d.writeInt(s.healCount);
	    		d.writeInt(s.flagCount);
	    		d.writeInt(s.objectiveEvents);
	    	}
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.pstatsToBytes: " + e.toString(),0);
		}
	}
    
	/**
	 * Reads the layout that pstatsToBytes writes, adapted to older formats, and recomputes the
	 * derived fields instead of reading them: balance, the per-class counts and, for full blocks,
	 * the rating.
	 */
	public static void bytesToPStats(PlayerStats s, DataInputStream d, boolean full, int format) {
		try {			
			s.netScore = d.readDouble();
			s.hits = d.readInt();
			s.kills = d.readInt();		
			s.suicides = d.readInt();
			s.teamDeaths = d.readInt();
			s.deaths = d.readInt();
			
			// Format 1 holds these two values as 4-byte ints, so its block is 8 bytes shorter at
			// this point than in later formats.
			if (format == 1) {
				s.itemPickups = d.readInt();
				s.totalTime = d.readInt();
			} else {
				s.itemPickups = d.readLong();
				s.totalTime = d.readLong();
			}
			
			s.timeSamples = d.readInt();
			s.mergeCount = d.readInt();
			s.chatCount = d.readInt();			
			s.objectiveCount = d.readInt();
			s.dominationCount = d.readInt();
			s.buildingCount = d.readInt();
			s.shortBursts = d.readInt();
			s.mediumBursts = d.readInt();			
			s.longBursts = d.readInt();
			s.extendedBursts = d.readInt();
			s.roundCount = d.readInt();
			s.interactionCount = d.readInt();
			s.grenadeCount = d.readInt();
			s.gibCount = d.readInt();
			s.rating = d.readDouble();
			// Example: hits 10, deaths 4 and suicides 1 give a balance of 5.
			s.balance = s.hits-s.deaths-s.suicides;
			
	    	for(int w=0;w<UnrealSpecs.weaponNamesEn.length;w++) {
	    		s.killsByWeapon[w] = d.readInt();
	    		s.deathsByWeapon[w] =  d.readInt();
	    		s.deathsBySource[w] =  d.readInt();
	    		s.killsBySource[w] = d.readInt();	    		
	    		s.suicidesByClass[w] = d.readInt();
	    		s.killsByClass[w] = s.killsByWeapon[w]-s.suicidesByClass[w];
	    		s.deathsByClass[w] = s.deathsByWeapon[w];
	    	}
	    	
	    	// Formats 1 and 2 store 9 entries. Entries past the ones read keep whatever value the
	    	// object already had.
	    	int pcs = 9;
	    	if (format > 2) {
	    		pcs = UnrealSpecs.deathTypeNames.length;
	    	}
	    	for(int i=0;i<pcs;i++) {
	    		s.pickupCounts[i] = d.readInt();
	    	}
	    	
	    	for(int r=0;r<UnrealSpecs.itemNamesEn.length;r++) {
	    		s.pickupsByItem[r] = d.readInt();
	    	}
	    	if (full) {
	    		s.itemCount = d.readInt();
		    	s.extraCount = d.readInt();
		    	s.captureCount = d.readInt();
		    	s.assistCount = d.readInt();
		    	s.healCount = d.readInt();
		    	s.flagCount = d.readInt();
		    	s.objectiveEvents = d.readInt();
		    	// For full blocks this replaces the stored rating read above: balance 5, flagCount
		    	// 2 and itemCount 1 give 5 + 8 + 7 = 20.
		    	s.rating = s.balance + (s.flagCount*4) + (s.itemCount*7); 
	    	}
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.bytesToPStats: " + e.toString(),0);
		}
	}

	/**
	 * Copies an old-layout file page by page into new_player.db beside it, re-encoding each page
	 * in format 3. It then renames the old file to old_player.db and gives the new file the
	 * original path.
	 */
	private static boolean convertV1V2(File original, int oldpCount, boolean isAlt) {		
		try {			
			File v2 = new File(original.getParent() + File.separator + "new_player.db");
			File v1 = new File(original.getParent() + File.separator + "old_player.db");
		
			// open up file with r/w access		
			RandomAccessFile file = new RandomAccessFile(v2,"rw"); 
			
			ByteArrayOutputStream b = new ByteArrayOutputStream(pSize);			
			DataOutputStream d = new DataOutputStream(b);
			int newNum = 0;
			byte test[] = null;
			byte version[] = null;
			PlayerStats2 buffer = null;
			
			// clear first block
			test = new byte[pSize];
			
			// write header
			d.writeByte(0x02);
			d.writeInt(oldpCount);
			version = b.toByteArray();
			
			file.seek(0);
			// A zeroed page goes over page 0 first, so only the header bytes just written are
			// non-zero there.
			file.write(test,0,pSize);
			file.seek(0);
			file.write(version,0,version.length);
			
			newNum = oldpCount + 3; // first four pages are header (less one)
			// Each page i is copied to the same index i. With oldpCount 10 that is pages 1 to 13,
			// and any page that fails to decode aborts the whole conversion.
			for(int i=1;i<=newNum;i++) {
				if ( (i % 100) == 0) {
					Debug.print("Updating player " + i + " of " + newNum,0);
				}
				
				file.seek(pSize*i);
				// dbFile is still the original file opened by open, and readPlayer reads from its
				// current position.
				dbFile.seek(pSize*i);
				buffer = readPlayer(1,isAlt);
				if (buffer == null) {
					Debug.print("Error retrieving player " + i + ", aborting...",0);
					file.close();
					return false;
				}
				
				test = playerToBytes(buffer);
				file.write(test,0,test.length);
			}
			
			dbFile.close();
			file.close();
			
			// Were a rename to fail, open would find version 1 again and convert without end.
			if (!original.renameTo(v1) || !v2.renameTo(original)) return false;
			
			// The renamed file now starts with version 2, so open reads its count and does not
			// convert again.
			return open(original,pExpand,0,false);
		}
		catch(Exception e) {
			Debug.print("Error PlayerDB.convertV1V2: " + e.toString(),0);
			return false;
		} 
	}
	
	/**
	 * Reads from wherever dbFile points, so the caller must seek first; the read moves the pointer
	 * forward by the bytes read.
	 */
	public static PlayerStats2 readPlayer(int v, boolean isAlt) {
		try {
			int len = 0;
			
			if (v == 1) {
				len = 64*256;
			} else {
				len = pSize;
			}
			
			byte c[] = new byte[len];
			dbFile.read(c,0,len);
			return bytesToPlayer(c,v,isAlt);
		} 
		catch(Exception e) {
			Debug.print("Error PlayerDB.getPlayer: " + e.toString(),0);
			return null;
		}
	}
}
