/*
 * Accumulates one player's game statistics, fed one event at a time through the record methods,
 * which bump counters, per-weapon, per-death-type and per-item tables, and two per-id count
 * vectors. Kill timing runs a small burst state machine through lastTime and burstState. A stats
 * object named "all" acts as an aggregate: it keeps summing score gains instead of copying the
 * latest score. merge folds another object's totals into this one, then drops both count vectors,
 * so every record call that uses killCounts or teamKillCounts must come before any merge.
 */
package draririx.stats;

import java.util.Vector;

public class PlayerStats {
	public String name;
	public String lastEvent;
	public double baseline;				// baseline score
	public double currentScore;			// score at current time
	public double netScore;				// net score ( equals currentScore - baseline if not "all" )
	public int balance;					// +1 for kill, -1 for death or suicide
	public int hits;
	public int kills;
	public int deaths;
	public long itemPickups;			// # of items picked up
	public long totalTime;				// sum of player time
	public int timeSamples;				// # of time samples added
	/**
	 * The weapon-indexed arrays share the length of UnrealSpecs.weaponNamesEn. pickupCounts uses
	 * the death-type table length, and pickupsByItem uses the item table length.
	 */
	public int killsByClass[];			// indexed by weapon
	public int deathsByClass[];			// indexed by weapon
	public int killsByWeapon[];			// indexed by weapon
	public int deathsByWeapon[];		// indexed by weapon
	public int deathsBySource[];		// indexed by weapon
	public int killsBySource[];			// indexed by weapon
	public int suicidesByClass[];		// suicides by this weapon
	public int pickupCounts[];			// indexed by death type
	public int pickupsByItem[];			// item counts by item id's
	public Vector killCounts;			// counts indexed by id, grown on demand
	public Vector teamKillCounts;		// counts indexed by id, grown on demand
	public int mergeCount;				// number of stats merged into this one
	public int chatCount;				// number of messages
	public int objectiveCount;
	public int itemCount;
	public int extraCount;
	public int captureCount;
	public int assistCount;
	public int healCount;
	public int flagCount;
	public int dominationCount;
	public int suicides;				// total suicides
	public int teamDeaths;				// number of team deaths
	public int objectiveEvents;			// number of objective events
	public int buildingCount;
	public int shortBursts;				// bursts of 2 quick kills
	public int mediumBursts;			// bursts of 3 quick kills
	public int longBursts;				// bursts of 4 quick kills
	public int extendedBursts;			// bursts of 5 or more quick kills
	public int roundCount;
	public int interactionCount;
	public int grenadeCount;
	public int gibCount;				// gibs
	public double rating;
	public long bytesSent;
	public long sessionLength;
	public long caseTotal;
	public int jumpCount;
	public int yieldCount;
	public int retryCount;
	public int burstState;				// state of the burst
	public double lastTime;				// time of last kill
	public double totalScore;			// total score
	
	/**
	 * All tables are sized from the UnrealSpecs name arrays, so every index passed to the record
	 * methods must fall inside those tables. lastTime starts at -10 so that a first kill at any t
	 * above -7 (for example t=0, gap 10 > 3) opens a new burst.
	 */
	public PlayerStats( String n ) {
		int wc = UnrealSpecs.weaponNamesEn.length;
		int dc = UnrealSpecs.deathTypeNames.length;
		int ic = UnrealSpecs.itemNamesEn.length;
		
		name = n;
		lastEvent = "";
		baseline = 0;
		currentScore = 0;
		netScore = 0;
		balance = 0;
		hits = 0;
		kills = 0;
		deaths = 0;
		itemPickups = 0;
		totalTime = 0;
		timeSamples = 0;
		killsByClass = new int[wc];
		deathsByClass = new int[wc];
		killsByWeapon = new int[wc];
		deathsByWeapon = new int[wc];
		deathsBySource = new int[wc];
		killsBySource = new int[wc];
		pickupCounts = new int[dc];
		suicidesByClass = new int[wc];
		pickupsByItem = new int[ic];
		killCounts = new Vector();
		teamKillCounts = new Vector();
		mergeCount = 0;
	
		for ( int i=0;i<wc;i++ ) {
			killsByClass[i] = 0;
			deathsByClass[i] = 0;
			killsByWeapon[i] = 0;
			deathsByWeapon[i] = 0;
			deathsBySource[i] = 0;
			killsBySource[i] = 0;
			suicidesByClass[i] = 0;
		}
		for ( int i=0;i<dc;i++ ) pickupCounts[i] = 0;
		for ( int i=0;i<ic;i++ ) pickupsByItem[i] = 0;
		chatCount = 0;
		objectiveCount = 0;
		itemCount = 0;
		extraCount = 0;
		captureCount = 0;
		assistCount = 0;
		healCount = 0;
		flagCount = 0;
		dominationCount = 0;
		suicides = 0;
		teamDeaths = 0;
		objectiveEvents = 0;
		buildingCount = 0;
		shortBursts = 0;
		mediumBursts = 0;
		longBursts = 0;
		extendedBursts = 0;
		roundCount = 0;
		interactionCount = 0;
		grenadeCount = 0;
		gibCount = 0;
		rating = 0;
		lastTime = -10.;
		burstState = 0;
		totalScore = 0;
	}
	
	// record an item
	public void recordItem( int id ) {
		// id must be a valid item index, or the array access throws.
		pickupsByItem[id]++;
		itemPickups++ ;
	}
	
	public void recordDeath( int a, int b, double score ) {
		deaths++;
		balance--;
		// A non-negative a counts a death of type a. A negative a marks a self-inflicted death: b
		// is charged as a suicide with that weapon and takes one kill back from killsByClass.
		if  ( a >= 0 )	{	// death by type a
			pickupCounts[a]++;
		} else {
			suicidesByClass[b]++;
			killsByClass[b]--;
		}
		// The "all" aggregate ignores per-event scores here; only named players track the latest
		// score.
		if ( !name.equals("all") ) {
			currentScore=score;
			netScore=currentScore-baseline;
			lastEvent="Suicide";
		}
	}

	public void recordSuicide( int a,  int b, int c ) {
		balance--;
		suicides++;
		// Grows the vector on demand. With size 1 and c=3, zeros fill slots 1 and 2 and a 1 goes
		// in slot 3. A negative c skips growth and makes elementAt throw.
		if (c >= killCounts.size()) {
			for( int i=killCounts.size(); i<c; i++ ) {
				killCounts.addElement( new Integer( 0 ));
			}
			killCounts.addElement( new Integer( 1 ));
		} else {
			int old = ((Integer) killCounts.elementAt(c));
			killCounts.setElementAt( new Integer( old + 1 ), c);
		}
	}

	public void recordKill( int a, int b, int c, double t ) {
		balance++;
		hits++;
		killsByClass[a]++; // weapon
		killsByWeapon[a]++; // weapon
		deathsByClass[b]++; // weapon
		deathsByWeapon[b]++; // weapon

		if (c >= killCounts.size()) {
			for( int i=killCounts.size(); i<c; i++ ) {
				killCounts.addElement( new Integer( 0 ));
			}
			killCounts.addElement( new Integer( 1 ));
		} else {
			int old = ((Integer) killCounts.elementAt(c));
			killCounts.setElementAt( new Integer( old + 1 ), c);			
		}
		
		// kill burst
		if (t-lastTime > 3 ) {
			lastTime=t;
			burstState=1;
		} else if (burstState==1) {
			lastTime=t;
			burstState=2;
			shortBursts++;
		} else if (burstState==2) {
			lastTime=t;
			burstState=3;
			shortBursts--;
			mediumBursts++;
		} else if (burstState==3) {
			lastTime=t;
			burstState=4;
			mediumBursts--;
			longBursts++;
		} else if (burstState==4) {
			lastTime=t;
			burstState=5;
			longBursts--;
			extendedBursts++;
		} else if (burstState==5) {
			// Bursts of five or more stay extended, but the kill still refreshes lastTime to keep
			// the burst going.
			lastTime=t; // no state change
		}		
	}
	
	public void recordTeamDeath( int a, int b, int c, double score ) {
		teamDeaths++;
		// Same grow-on-demand counting as killCounts, applied to teamKillCounts.
		if (c >= teamKillCounts.size()) {
			for( int i=teamKillCounts.size(); i<c; i++ ) {
				teamKillCounts.addElement( new Integer( 0 ));
			}
			teamKillCounts.addElement( new Integer( 1 ));
		} else {
			int old = ((Integer) teamKillCounts.elementAt(c));
			teamKillCounts.setElementAt( new Integer( old + 1 ), c);			
		}

		if ( !name.equals("all") ) {
			currentScore=score;
			netScore=currentScore-baseline;
			lastEvent="Team Death";
		}
	
	}
	
	public void recordKilled( int t, int v, int a, double score ) {
		kills++;
		deathsBySource[v]++;
		killsBySource[t]++;
		// Shares teamKillCounts with recordTeamDeath, so both kinds of event add to the same
		// per-id counts.
		if (a >= teamKillCounts.size()) {
			for( int i=teamKillCounts.size(); i<a; i++ ) {
				teamKillCounts.addElement( new Integer( 0 ));
			}
			teamKillCounts.addElement( new Integer( 1 ));
		} else {
			int old = ((Integer) teamKillCounts.elementAt(a));
			teamKillCounts.setElementAt( new Integer( old + 1 ), a);			
		}

		if ( !name.equals("all") ) {
			currentScore=score;
			netScore=currentScore-baseline;
			lastEvent="Killed";
		} 
		
	} 
	
	public void setBaseline( double b ) {
		baseline = b;
	} 
	
	/**
	 * lastEvent and currentScore are always stored, but a score below the baseline leaves netScore
	 * unchanged. For "all", each call adds its gain over the baseline: with a baseline of 0, calls
	 * with 5 then 8 give a netScore of 13.
	 */
	public void updateScore( String e, double s ) {
		lastEvent=e;
		currentScore=s;
		if ( currentScore<baseline ) return;
		if ( !name.equals("all") ) {
			netScore=currentScore-baseline;
		} else {
			netScore+=(currentScore-baseline);
		}
	} 

	/**
	 * Keeping the sum and the sample count together lets an average time be derived as totalTime /
	 * timeSamples.
	 */
	public void addTime( int t ) {
		totalTime+=t;
		timeSamples++;
	}
	
	/**
	 * The loops use the UnrealSpecs lengths, so b must have been built against the same tables.
	 * Fields not listed here, such as lastEvent, lastTime, burstState and totalScore, keep this
	 * object's values.
	 */
	public void merge( PlayerStats b ) {
		mergeCount++;
		netScore+=b.netScore;
		balance+=b.balance;
		hits+=b.hits;
		kills+=b.kills;
		deaths+=b.deaths;
		itemPickups+=b.itemPickups;
		totalTime+=b.totalTime;
		timeSamples+=b.timeSamples;

		for (int i=0;i<UnrealSpecs.weaponNamesEn.length;i++) {
			killsByClass[i]+=b.killsByClass[i];
			deathsByClass[i]+=b.deathsByClass[i];
			killsByWeapon[i]+=b.killsByWeapon[i];
			deathsByWeapon[i]+=b.deathsByWeapon[i];
			deathsBySource[i]+=b.deathsBySource[i];
			killsBySource[i]+=b.killsBySource[i];
			suicidesByClass[i]+=b.suicidesByClass[i];
		}
		
		for (int i=0;i<UnrealSpecs.deathTypeNames.length;i++) pickupCounts[i]+=b.pickupCounts[i];
		for (int i=0;i<UnrealSpecs.itemNamesEn.length;i++) pickupsByItem[i]+=b.pickupsByItem[i];
		
    	// Baseline and current score lose meaning once stats are combined, so they are zeroed
    	// rather than summed. The count vectors are dropped, and any later record call that
    	// touches them throws NullPointerException.
    	baseline = 0;
    	currentScore = 0;
		killCounts = null; 
		teamKillCounts = null; 

		chatCount+=b.chatCount;
		objectiveCount+=b.objectiveCount;
		itemCount+=b.itemCount;
		extraCount+=b.extraCount;
		captureCount+=b.captureCount;
		assistCount+=b.assistCount;
		healCount+=b.healCount;
		flagCount+=b.flagCount;
		dominationCount+=b.dominationCount;
		suicides+=b.suicides;
		teamDeaths+=b.teamDeaths;
		objectiveEvents+=b.objectiveEvents;
		buildingCount+=b.buildingCount;
		shortBursts+=b.shortBursts;
		mediumBursts+=b.mediumBursts;
		longBursts+=b.longBursts;
		extendedBursts+=b.extendedBursts;
		roundCount+=b.roundCount;
		interactionCount+=b.interactionCount;
		grenadeCount+=b.grenadeCount;
		gibCount+=b.gibCount;
		rating+=b.rating;
	}
	
	  
}
