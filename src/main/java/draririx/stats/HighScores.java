/*
 * Ranks players from an array of PlayerStats2 into award lists, one Vector per category, each
 * holding the units values of every player tied for the best or worst figure. The constructor
 * builds an empty Vector for every category, sized per family by the UnrealSpecs name arrays,
 * zeroes totalItems, then runs compute once. compute makes a single pass over the players and
 * keeps a running record per category: a strictly better figure replaces the Vector with a fresh
 * one holding just that player, and an equal figure appends, so ties keep array order. Errors in
 * either step are caught and logged, leaving whatever was built so far.
 */
package draririx.stats;

import java.util.Vector;
import draririx.debug.Debug;

/**
 * Computes the many different top X awards.<BR>
 * Awards are taken from various categories such as kills, deaths, and weapons.
 */

public class HighScores {

	/**
	 * Each plain Vector holds Integer units values of the leaders in one category; mostKills ranks
	 * by balance while topKills ranks by kills, and mostObjectives by captures plus objective
	 * events. Each array field holds one such Vector per entry of an UnrealSpecs name list, as set
	 * up in the constructor.
	 */
	public Vector mostKills, mostHits, fewestKills, fewestDeaths, bestRatio, mostDominations, mostItems, mostAssists, mostExtras, mostObjectives, mostFlags,
	mostHeals, mostBuildings, lowestBalance, fewestHits, topKills, mostDeaths, fewestRatio, bestWeaponKills[], bestSourceKills[],
	bestSourceDeaths[], mostPickups[], bestClassSuicides[], bestHits[], bestPickupItems[];
	
	/**
	 * Per-item pickup sums over all players, indexed like UnrealSpecs.itemNamesEn; compute adds to
	 * it and only the constructor zeroes it, so a second compute call on the same object adds the
	 * players again.
	 */
	public int totalItems[];
	
	/**
	 * Constructs, initializes and invoke the main computation
	 * @param playerstats The statistics to use.
	 */	
	public HighScores(PlayerStats2 playerstats[]) {
		try {
			Debug.print("I HighScores", 1);
			mostKills = new Vector();
			mostHits = new Vector();
			fewestKills = new Vector();
			fewestDeaths = new Vector();
			mostDominations = new Vector();
			mostItems = new Vector();
			mostAssists = new Vector();
			mostExtras = new Vector();
			mostObjectives = new Vector();
			mostFlags = new Vector();
			mostHeals = new Vector();
			mostBuildings = new Vector();
			bestRatio = new Vector();
			lowestBalance = new Vector();
			fewestHits = new Vector();
			topKills = new Vector();
			mostDeaths = new Vector();
			fewestRatio = new Vector();
			// The four per-weapon arrays share the length of weaponNamesEn, and compute reads
			// killsByWeapon, killsBySource, deathsBySource and suicidesByClass with the same
			// indexes, so those stats arrays must be at least that long.
			bestWeaponKills = new Vector[UnrealSpecs.weaponNamesEn.length];
			bestSourceKills = new Vector[UnrealSpecs.weaponNamesEn.length];
			bestSourceDeaths = new Vector[UnrealSpecs.weaponNamesEn.length];
			bestClassSuicides = new Vector[UnrealSpecs.weaponNamesEn.length];
			for(int i = 0; i < UnrealSpecs.weaponNamesEn.length; i++) {
				bestWeaponKills[i] = new Vector();
				bestSourceKills[i] = new Vector();
				bestSourceDeaths[i] = new Vector();
				bestClassSuicides[i] = new Vector();
			}
			// mostPickups is sized by deathTypeNames, and compute indexes pickupCounts over that
			// same range.
			mostPickups = new Vector[UnrealSpecs.deathTypeNames.length];
			for(int i = 0; i < UnrealSpecs.deathTypeNames.length; i++)
				mostPickups[i] = new Vector();
			bestHits = new Vector[UnrealSpecs.multiKillNamesEn.length];
			for(int i = 0; i < UnrealSpecs.multiKillNamesEn.length; i++)
				bestHits[i] = new Vector();
			bestPickupItems = new Vector[UnrealSpecs.pickupNamesEn.length];
			for(int i = 0; i < UnrealSpecs.pickupNamesEn.length; i++)
				bestPickupItems[i] = new Vector();
			totalItems = new int[UnrealSpecs.itemNamesEn.length];
			for(int k = 0; k < UnrealSpecs.itemNamesEn.length; k++)
				totalItems[k] = 0;
			// An exception inside compute is logged by compute itself; an exception while building
			// the Vectors above skips compute and leaves the fields not yet assigned null.
			compute(playerstats);


			Debug.print("O HighScores", 1);
		}
		catch(Exception exception) {
			Debug.print("Error in HighScores: " + exception.toString(), 0);
		}
	}
	
	/**
	 * Compute the top X champions.<BR>
	 * This is the main engine of this class.<BR>
	 * This method shall be readjusted if anything ever gets added to <I>PlayerTotals</I>.
	 * @param playerstats The statistics to use.
	 */
	public void compute(PlayerStats2 playerstats[]) {
		try {
			Debug.print("I HighScores.compute", 1);
			// Sentinels: each lowest-figure record starts at 1000000 and each highest at -1000000,
			// so the first player sets every one of them as long as figures stay within that
			// range.
			int lowHits = 1000000;
			int lowBalance = 1000000;
			int lowDeaths = 1000000;
			int lowKills = 1000000;
			int highBalance = -1000000;
			int highDominations = -1000000;
			int highKills = -1000000;
			int highHits = -1000000;
			int highBuildings = -1000000;
			int highItems = -1000000;
			int highHeals = -1000000;
			int highFlags = -1000000;
			int highAssists = -1000000;
			int highExtras = -1000000;
			int highObjectives = -1000000;
			int highDeaths = -1000000;
			// The ratio d lies between 0 and 100 for non-negative counts, so -1 and 101 let the
			// first player seed both bestRatio and fewestRatio.
			double highR = -1D;
			double lowR = 101D;
			// bestwKilledBy tracks killsBySource for bestSourceKills, and bestwDeath tracks
			// deathsBySource for bestSourceDeaths.
			int bestwKills[] = new int[UnrealSpecs.weaponNamesEn.length];
			int bestwKilledBy[] = new int[UnrealSpecs.weaponNamesEn.length];
			int bestwDeath[] = new int[UnrealSpecs.weaponNamesEn.length];
			int bestwSuic[] = new int[UnrealSpecs.weaponNamesEn.length];
			// Per-weapon, pickup and multi-kill thresholds start at 1 instead of a sentinel, so a
			// player must score at least 1 to be listed; a category where nobody does keeps the
			// empty Vector from the constructor.
			for(int i = 0; i < UnrealSpecs.weaponNamesEn.length; i++){
				bestwSuic[i] = 1;
				bestwDeath[i] = 1;
				bestwKilledBy[i] = 1;
				bestwKills[i] = 1;
			}
			int bestPickups[] = new int[UnrealSpecs.deathTypeNames.length];
			for(int i = 0; i < UnrealSpecs.deathTypeNames.length; i++)
				bestPickups[i] = 1;
			// This local bestHits shadows the field of the same name, so the field is reached as
			// this.bestHits below.
			int bestHits[] = new int[UnrealSpecs.multiKillNamesEn.length];
			for(int i = 0; i < UnrealSpecs.multiKillNamesEn.length; i++)
				bestHits[i] = 1;
			int pickupItemMax[] = new int[UnrealSpecs.pickupNamesEn.length];
			for(int i = 0; i < UnrealSpecs.pickupNamesEn.length; i++)
				pickupItemMax[i] = 1;
			for(int i = 0; i < playerstats.length; i++) {
				PlayerStats totalStats = playerstats[i].totalStats;
				double d;
				// Example: hits 30, kills 10, deaths 5, suicides 5 gives 3000 / 50 = 60.0; with no
				// hits d is 0 and the division is skipped.
				if(totalStats.hits > 0)
					d = (totalStats.hits * 100D) / (totalStats.hits + totalStats.kills + totalStats.deaths + totalStats.suicides);
				else
					d = 0.0D;
				for(int j = 0; j < UnrealSpecs.multiKillNamesEn.length; j++)
					if(playerstats[i].activeMultiKillStats[j].mergeCount > bestHits[j]) {
						bestHits[j] = playerstats[i].activeMultiKillStats[j].mergeCount;
						this.bestHits[j] = new Vector();
						this.bestHits[j].addElement(new Integer(playerstats[i].units));
					} else
					if(playerstats[i].activeMultiKillStats[j].mergeCount == bestHits[j])
						this.bestHits[j].addElement(new Integer(playerstats[i].units));

				// Pickup-item awards read hits from activePickupStats, which must have at least
				// pickupNamesEn.length entries.
				for(int j = 0; j < UnrealSpecs.pickupNamesEn.length; j++)
					if(playerstats[i].activePickupStats[j].hits > pickupItemMax[j]) {
						pickupItemMax[j] = playerstats[i].activePickupStats[j].hits;
						this.bestPickupItems[j] = new Vector();
						this.bestPickupItems[j].addElement(new Integer(playerstats[i].units));
					} else
					if(playerstats[i].activePickupStats[j].hits == pickupItemMax[j])
						this.bestPickupItems[j].addElement(new Integer(playerstats[i].units));

				// mostKills is ranked by balance, not by kills; topKills further down uses kills.
				if(totalStats.balance > highBalance) {
					highBalance = totalStats.balance;
					mostKills = new Vector();
					mostKills.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.balance == highBalance)
					mostKills.addElement(new Integer(playerstats[i].units));
				if(totalStats.dominationCount > highDominations) {
					highDominations = totalStats.dominationCount;
					mostDominations = new Vector();
					mostDominations.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.dominationCount == highDominations)
					mostDominations.addElement(new Integer(playerstats[i].units));
				if(totalStats.itemCount > highItems) {
					highItems = totalStats.itemCount;
					mostItems = new Vector();
					mostItems.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.itemCount == highItems)
					mostItems.addElement(new Integer(playerstats[i].units));
				if(totalStats.assistCount > highAssists) {
					highAssists = totalStats.assistCount;
					mostAssists = new Vector();
					mostAssists.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.assistCount == highAssists)
					mostAssists.addElement(new Integer(playerstats[i].units));
				if(totalStats.extraCount > highExtras) {
					highExtras = totalStats.extraCount;
					mostExtras = new Vector();
					mostExtras.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.extraCount == highExtras)
					mostExtras.addElement(new Integer(playerstats[i].units));
				// Captures and objective events are added into a single objective figure before
				// comparing.
				if((totalStats.captureCount + totalStats.objectiveEvents) > highObjectives) {
					highObjectives = totalStats.captureCount + totalStats.objectiveEvents;
					mostObjectives = new Vector();
					mostObjectives.addElement(new Integer(playerstats[i].units));
				} else
				if((totalStats.captureCount + totalStats.objectiveEvents) == highObjectives)
					mostObjectives.addElement(new Integer(playerstats[i].units));
				if(totalStats.flagCount > highFlags) {
					highFlags = totalStats.flagCount;
					mostFlags = new Vector();
					mostFlags.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.flagCount == highFlags)
					mostFlags.addElement(new Integer(playerstats[i].units));
				if(totalStats.healCount > highHeals) {
					highHeals = totalStats.healCount;
					mostHeals = new Vector();
					mostHeals.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.healCount == highHeals)
					mostHeals.addElement(new Integer(playerstats[i].units));
				if(totalStats.buildingCount > highBuildings) {
					highBuildings = totalStats.buildingCount;
					mostBuildings = new Vector();
					mostBuildings.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.buildingCount == highBuildings)
					mostBuildings.addElement(new Integer(playerstats[i].units));
				if(totalStats.hits > highHits) {
					highHits = totalStats.hits;
					mostHits = new Vector();
					mostHits.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.hits == highHits)
					mostHits.addElement(new Integer(playerstats[i].units));
				if(totalStats.kills > highKills) {
					highKills = totalStats.kills;
					topKills = new Vector();
					topKills.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.kills == highKills)
					topKills.addElement(new Integer(playerstats[i].units));
				if(totalStats.deaths > highDeaths) {
					highDeaths = totalStats.deaths;
					this.mostDeaths = new Vector();
					this.mostDeaths.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.deaths == highDeaths)
					mostDeaths.addElement(new Integer(playerstats[i].units));
				if(d > highR) {
					highR = d;
					bestRatio = new Vector();
					bestRatio.addElement(new Integer(playerstats[i].units));
				} else
				if(d == highR)
					bestRatio.addElement(new Integer(playerstats[i].units));
				// The lowest-figure records mirror the highest ones with the comparison reversed;
				// if every player has the same balance, all of them appear on both mostKills and
				// lowestBalance.
				if(totalStats.balance < lowBalance) {
					lowBalance = totalStats.balance;
					lowestBalance = new Vector();
					lowestBalance.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.balance == lowBalance)
					lowestBalance.addElement(new Integer(playerstats[i].units));
				if(totalStats.hits < lowHits) {
					lowHits = totalStats.hits;
					fewestHits = new Vector();
					fewestHits.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.hits == lowHits)
					fewestHits.addElement(new Integer(playerstats[i].units));
				if(totalStats.kills < lowKills) {
					lowKills = totalStats.kills;
					fewestKills = new Vector();
					fewestKills.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.kills == lowKills)
					fewestKills.addElement(new Integer(playerstats[i].units));
				if(totalStats.deaths < lowDeaths) {
					lowDeaths = totalStats.deaths;
					fewestDeaths = new Vector();
					fewestDeaths.addElement(new Integer(playerstats[i].units));
				} else
				if(totalStats.deaths == lowDeaths)
					fewestDeaths.addElement(new Integer(playerstats[i].units));
				if(d < lowR) {
					lowR = d;
					fewestRatio = new Vector();
					fewestRatio.addElement(new Integer(playerstats[i].units));
				} else
				if(d == lowR)
					fewestRatio.addElement(new Integer(playerstats[i].units));
				// One loop over the weapon indexes updates four independent records, each with its
				// own threshold array.
				for(int j = 0; j < UnrealSpecs.weaponNamesEn.length; j++) {
					if(totalStats.killsByWeapon[j] > bestwKills[j]) {
						bestwKills[j] = totalStats.killsByWeapon[j];
						bestWeaponKills[j] = new Vector();
						bestWeaponKills[j].addElement(new Integer(playerstats[i].units));
					} else
					if(totalStats.killsByWeapon[j] == bestwKills[j])
						bestWeaponKills[j].addElement(new Integer(playerstats[i].units));
					if(totalStats.killsBySource[j] > bestwKilledBy[j]) {
						bestwKilledBy[j] = totalStats.killsBySource[j];
						bestSourceKills[j] = new Vector();
						bestSourceKills[j].addElement(new Integer(playerstats[i].units));
					} else
					if(totalStats.killsBySource[j] == bestwKilledBy[j])
						bestSourceKills[j].addElement(new Integer(playerstats[i].units));
					if(totalStats.deathsBySource[j] > bestwDeath[j]) {
						bestwDeath[j] = totalStats.deathsBySource[j];
						bestSourceDeaths[j] = new Vector();
						bestSourceDeaths[j].addElement(new Integer(playerstats[i].units));
					} else
					if(totalStats.deathsBySource[j] == bestwDeath[j])
						bestSourceDeaths[j].addElement(new Integer(playerstats[i].units));
					if(totalStats.suicidesByClass[j] > bestwSuic[j]) {
						bestwSuic[j] = totalStats.suicidesByClass[j];
						bestClassSuicides[j] = new Vector();
						bestClassSuicides[j].addElement(new Integer(playerstats[i].units));
					} else
					if(totalStats.suicidesByClass[j] == bestwSuic[j])
						bestClassSuicides[j].addElement(new Integer(playerstats[i].units));
				}

				for(int j = 0; j < UnrealSpecs.deathTypeNames.length; j++)
					if(totalStats.pickupCounts[j] > bestPickups[j]) {
						bestPickups[j] = totalStats.pickupCounts[j];
						mostPickups[j] = new Vector();
						mostPickups[j].addElement(new Integer(playerstats[i].units));
					} else
					if(totalStats.pickupCounts[j] == bestPickups[j])
						mostPickups[j].addElement(new Integer(playerstats[i].units));

				// Unlike the award lists, totalItems is a sum over every player, not a ranking.
				for(int j = 0; j < UnrealSpecs.itemNamesEn.length; j++)
					totalItems[j] += playerstats[i].totalStats.pickupsByItem[j];

			}

			Debug.print("O HighScores.compute", 1);
		}
		catch(Exception exception) {
			Debug.print("Error in HighScores.compute: " + exception.toString(), 0);
		}
	}
}
